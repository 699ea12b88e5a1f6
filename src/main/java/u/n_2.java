package u;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class n_2 extends ConstraintSet {

    public final void c(ConstraintLayout layout) {
        clone(layout);
    }

    public final void k(int guidelineId, float percent) {
        setGuidelinePercent(guidelineId, percent);
    }

    public final void a(ConstraintLayout layout) {
        applyTo(layout);
    }
}
