package app.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import callbacks.Callback3;

import com.google.android.gms.internal.play_billing.w1_2;

import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.CategoryModel;

import java.util.List;

public class CategoryAdapter extends RecyclerAdapter {
    public final Context context;
    public List items;
    public int selectedPosition;
    public final boolean locked;
    public final Callback3 listener;
    private final int clickAction, focusAction;

    public CategoryAdapter(Context context, List items, int selectedPosition, boolean locked, boolean showCount, Callback3 listener) {
        this(context, items, selectedPosition, locked, listener, 11, 9);
    }

    CategoryAdapter(Context context, List items, int selectedPosition, boolean locked, Callback3 listener, int clickAction, int focusAction) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.locked = locked;
        this.listener = listener;
        this.clickAction = clickAction;
        this.focusAction = focusAction;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        CategoryHolder h = (CategoryHolder) holder;
        CategoryModel category = (CategoryModel) items.get(position);
        TextView title = h.titleText;
        View row = h.itemView;
        title.setText(category.getName());
        row.setOnClickListener(new ClickHandler(this, position, category, clickAction));
        row.setOnFocusChangeListener(new FocusChangeHandler(this, h, position, category, focusAction));
        if (selectedPosition == position) {
            title.setTextColor(context.getResources().getColor(R.color.white));
            row.setBackgroundResource(row.hasFocus() ? R.drawable.bg_category_item_selected_focused : R.drawable.bg_category_item_selected);
        } else {
            title.setTextColor(context.getResources().getColor(R.color.white_90));
            row.setBackgroundResource(row.hasFocus() ? R.drawable.bg_category_item_focused : android.R.color.transparent);
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        View v = w1_2.c(parent, R.layout.row_category, parent, false);
        CategoryHolder h = new CategoryHolder(v);
        h.titleText = v.findViewById(R.id.titleText);
        return h;
    }
}
