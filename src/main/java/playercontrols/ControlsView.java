package playercontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lists.OptionsAdapter;

public class ControlsView extends FrameLayout {
    public boolean toggled;
    public Player player;
    public View anchorView;
    public SettingsAdapter settingsAdapter;
    public OptionsAdapter optionsAdapter;
    public AudioTrackAdapter audioTrackAdapter;
    public final RecyclerView settingsList;
    public final PopupWindow settingsWindow;

    public ControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public final void setToggled(boolean toggled) {
        this.toggled = toggled;
        setActivated(toggled);
    }

    public final void showSettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsList.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }
}
