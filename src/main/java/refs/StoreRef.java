package refs;

public final class StoreRef {
    public final Object target;

    public StoreRef(Object target) {
        this.target = target;
    }
}
