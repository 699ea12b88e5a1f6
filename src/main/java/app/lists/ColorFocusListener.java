package app.lists;

import android.view.View;

import iptv.smarters.youtivi.R;

public final class ColorFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final OptionsAdapter owner;
    public final ColorHolder holder;
    public final int position;

    public ColorFocusListener(OptionsAdapter owner, ColorHolder holder, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            holder.itemView.setBackgroundResource(R.drawable.bg_item_focused);
        else
            holder.itemView.setBackgroundResource(R.color.semi_transparent);
    }
}
