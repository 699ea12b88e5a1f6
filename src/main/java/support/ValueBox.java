package support;

public final class ValueBox {
    public final int capacity;
    public final boolean shared;
    public Object primary;
    public Object secondary;
    public Object extra;
    public String name;

    public ValueBox(int capacity, boolean shared) {
        this.capacity = capacity;
        this.shared = shared;
    }
}
