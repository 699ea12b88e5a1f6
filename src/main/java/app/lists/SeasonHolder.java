package app.lists;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerHolder;

public final class SeasonHolder extends RecyclerHolder {
    public TextView titleText;
    public View selectedBar;

    public SeasonHolder(View v) {
        super(v);
    }
}
