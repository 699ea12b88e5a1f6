package player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

import app.player.OptionsHost;

public class PlayerController extends FrameLayout implements OptionsHost {
    public Player player;
    public PopupWindow speedDialog;

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applySpeed(PlayerController controller, float speed) {
        if (controller.player != null) {
            controller.player.setPlaybackSpeed(speed);
        }
    }
}
