package u2;

import listeners.DismissListener;

public final class j_2 implements DismissListener {
    public final int index;

    public j_2(int index) {
        this.index = index;
    }
}
