package playercontrols;

import android.animation.ObjectAnimator;
import android.view.View;

import app.dialog.ClickListener;

public final class ButtonAnimator {
    public final ObjectAnimator forwardAnimator;
    public final ObjectAnimator backwardAnimator;

    public ButtonAnimator(View forward, View backward) {
        forwardAnimator = ObjectAnimator.ofFloat(forward, "alpha", 0.4f, 1.0f);
        backwardAnimator = ObjectAnimator.ofFloat(backward, "alpha", 0.4f, 1.0f);
        forward.setOnClickListener(new ClickListener(20, this));
        backward.setOnClickListener(new ClickListener(20, this));
    }

    public final void resetAnimations() {
        forwardAnimator.cancel();
        backwardAnimator.cancel();
    }
}
