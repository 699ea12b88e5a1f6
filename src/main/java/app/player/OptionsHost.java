package app.player;

import android.content.Context;

public interface OptionsHost {
    Context getContext();
}
