/*
 * Binds one of three picker lists chosen by kind: 0 language names, 1 track labels, and any other
 * value colour swatches from a String array. The untyped data field holds the list or array for
 * that kind and selectedIndex the current choice. Each row's click and focus listeners get this
 * adapter and the row position, while backgrounds and check marks are set at bind time.
 */
package app.lists;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import functions.PairFunction;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;


import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

/// Language / track / color picker lists.
public final class OptionsAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    /**
     * Fixed per instance; 0 and 1 have explicit branches, and all other values use the colour
     * layout.
     */
    public final int kind;
    public Object data;
    /**
     * Row index marked as chosen; a value outside 0 to count-1 marks no row.
     */
    public int selectedIndex;
    public PairFunction callback;
    /**
     * Leaves data null, which getItemCount reports as zero rows, until the caller assigns it; the
     * language and colour kinds have no other constructor here.
     */
    public OptionsAdapter(int kind) { this.kind=kind; }

    /**
     * Track lists hold text items, read as String for the count and as CharSequence for binding,
     * which erased generics treat as the same list.
     */
    public OptionsAdapter(ArrayList data, int selected, PairFunction callback) {
        super();
        kind = 1;
        this.data = data;
        this.selectedIndex = selected;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        if(kind==0){List<LanguageModel> items = (List<LanguageModel>) data;
            return items == null ? 0 : items.size();}
        if(kind==1){List<String> tracks = (List<String>) data;
            return tracks == null ? 0 : tracks.size();}
        String[] colours = (String[]) data;
        return colours == null ? 0 : colours.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        if(kind==0) {
            LanguageHolder h = (LanguageHolder) holder;
            List<LanguageModel> items = (List<LanguageModel>) data;
            CheckedTextView label=h.label;
            View row = h.itemView;

            label.setText(items.get(position).getName());
            // Only the selected language is checked, and that row also requests focus so the
            // picker lands on the current choice.
            label.setChecked(selectedIndex == position);
            row.setOnClickListener(new ModeClickListener(this, position, 2));
            row.setOnFocusChangeListener(new FocusListener(1, h));
            if (selectedIndex == position) row.requestFocus();
    return;}
        if(kind==1){TrackHolder h = (TrackHolder) holder;
            List<CharSequence> tracks = (List<CharSequence>) data;
            CheckedTextView label=h.label;
            View row = h.itemView;

            label.setText(tracks.get(position));
            // The background is first set from current focus, then forced to the focused drawable
            // for the selected row, which also takes focus; other unfocused rows get the
            // semi-transparent colour.
            row.setBackgroundResource(row.hasFocus() ? R.drawable.bg_item_focused : R.color.semi_transparent);
            if (selectedIndex == position) {
                label.setChecked(true);
                row.requestFocus();
                row.setBackgroundResource(R.drawable.bg_item_focused);
            } else label.setChecked(false);
            row.setOnClickListener(new ModeClickListener(this, position, 3));
            row.setOnFocusChangeListener(new FocusListener(2, h));
            return;}
        ColorHolder h = (ColorHolder) holder;
        String[] colours = (String[]) data;
        ImageView swatch = h.swatch;
        ImageView check = h.checkIcon;
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on text it cannot parse, so every entry must be a valid colour
        // string.
        swatch.setColorFilter(Color.parseColor(colours[position]));
        View row = h.itemView;
        row.setOnClickListener(new ModeClickListener(this, position, 6));
        row.setOnFocusChangeListener(new ColorFocusListener(this, h, position, 1));
        if (selectedIndex == position) check.setVisibility(View.VISIBLE);
        else check.setVisibility(View.GONE);
        return;

    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(kind==0) {View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checked_item, parent, false);
            LanguageHolder h=new LanguageHolder(v);
h.label=v.findViewById(R.id.titleText);
        return h;}
        if(kind==1){
            View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.row_checked_item, parent, false);
            TrackHolder h=new TrackHolder(v);
            h.label=v.findViewById(R.id.titleText);
            return h;
        }
        // Colour rows use their own layout with swatch and check views; the other two kinds share
        // row_checked_item and fill only the label.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_swr_color, parent, false);
            ColorHolder h=new ColorHolder(v);
                h.swatch=v.findViewById(R.id.colorDot);
                h.checkIcon = v.findViewById(R.id.checkIcon);
        return h;

    }
}
