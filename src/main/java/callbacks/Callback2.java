package callbacks;

public interface Callback2 {
    default void run() {
    }

    default void onChecked(int position, boolean checked) {
    }
}
