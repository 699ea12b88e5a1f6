package app.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class EpgRowHolder extends RecyclerHolder {
    public TextView titleText;
    public View selectedIndicator;
    public TextView durationText;
    public TextView startText;
    public TextView stopText;
    public ImageView archiveIcon;
    public ImageView durationIcon;

    public EpgRowHolder(View v) {
        super(v);
    }
}
