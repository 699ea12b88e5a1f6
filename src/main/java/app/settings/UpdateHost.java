package app.settings;

import android.content.SharedPreferences;

public final class UpdateHost {
    public final UpdateFragment fragment;
    public final int kind;

    public UpdateHost(UpdateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void onSelected(int index) {
        SharedPreferences.Editor editor = fragment.preferences.sharedPreferences.edit();
        switch (kind) {
            case 1:
                editor.putString("live_stream_format", index == 0 ? "ts" : "m3u8");
                break;
            case 2:
                editor.putBoolean("allow_protocol", index == 1);
                break;
            case 3:
                editor.putInt("time_format", index);
                break;
            case 4:
                editor.putInt("auto_update", index);
                break;
            case 5:
                editor.putInt("external_player", index);
                break;
            case 6:
                editor.putInt("live_sort", index);
                break;
            case 7:
                editor.putBoolean("is_grid", index == 1);
                break;
            case 8:
                editor.putString("device_type", index == 0 ? "tv" : "mobile");
                editor.apply();
                fragment.mainActivity.recreate();
                return;
            default:
                return;
        }
        editor.apply();
    }
}
