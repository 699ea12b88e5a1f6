package layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class LayoutConstraints extends ConstraintSet {

    public final void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
