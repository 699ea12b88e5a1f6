/*
 * RecyclerView adapter that renders a list of MenuItem entries as the main menu. The constructor's
 * viewType picks the row layout for the whole adapter rather than per position: 0 gives a text row
 * with focus styling, and any other value gives an image row. Binding sets each row's icon and
 * label and attaches a ClickHandler; text rows also get a FocusChangeHandler, and both handlers
 * receive this adapter, the item and its position. selectedKey decides which item's icon is styled
 * as active.
 */
package iptv.smarters.youtivi.pages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.dialog.CallbackDispatcher;

import iptv.smarters.youtivi.R;

import app.lists.ClickHandler;
import app.lists.FocusChangeHandler;

import androidx.recyclerview.widget.RecyclerView;
import app.recycler.RecyclerHolder;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; applyFocusStyle depends on it.
     */
    public Context context;
    /**
     * Compared with each item's key at bind time, so a new value shows only on rows bound
     * afterwards.
     */
    public String selectedKey = "home";
    /**
     * Raw list whose elements are cast to MenuItem in onBindViewHolder; any other element type
     * throws there.
     */
    public List items;
    public final int viewType;
    public final MainActivity activity;
    public final CallbackDispatcher listener;

    public MenuAdapter(MainActivity mainActivity, List list, CallbackDispatcher callback, int viewType) {
        this.viewType = viewType;
        this.activity = mainActivity;
        this.items = list;
        this.listener = callback;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The itemViewType argument is ignored; the layout follows the adapter-wide viewType.
        switch (viewType) {
            case 0:
                Context context = parent.getContext();
                this.context = context;
                View view = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false);
                MenuItemHolder holder = new MenuItemHolder(view);
                holder.icon = view.findViewById(R.id.menu_icon);
                holder.label = view.findViewById(R.id.menu_label);
                LinearLayout menu_item_root = view.findViewById(R.id.menu_item_root);
                return holder;
            default:
                context = parent.getContext();
                this.context = context;
                view = LayoutInflater.from(context).inflate(R.layout.menu_item_image, parent, false);
                ImageOnlyHolder holder2 = new ImageOnlyHolder(view);
                holder2.icon = view.findViewById(R.id.menu_icon);
                holder2.label = view.findViewById(R.id.menu_label);
                menu_item_root = view.findViewById(R.id.menu_item_root);

                return holder2;
        }
    }

    @Override
    public final int getItemCount() {
        // Both view types show every item, so the count is the list size either way.
        switch (viewType) {
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * A focused row gets bold text in the accent colour, an unfocused one normal text in the
     * primary colour. The colours are read through the context captured in onCreateViewHolder.
     */
    public void applyFocusStyle(boolean focused, MenuItemHolder holder) {
        TextView label = holder.label;
        if (focused) {
            label.setTypeface(null, Typeface.BOLD);
            label.setTextColor(this.context.getResources().getColor(R.color.accent_color));
        } else {
            label.setTypeface(null, Typeface.NORMAL);
            label.setTextColor(this.context.getResources().getColor(R.color.text_primary));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        switch (viewType) {
            case 0:
                MenuItemHolder itemHolder = (MenuItemHolder) holder;
                ImageView icon = itemHolder.icon;
                MenuItem item = (MenuItem) this.items.get(position);
                int iconRes = item.iconRes;
                // -1 marks an item without an icon; GONE rather than INVISIBLE lets the label take
                // the icon's space.
                if (iconRes != -1) {
                    icon.setImageResource(iconRes);
                    boolean active = item.key.equals(this.selectedKey);
                    MainActivity.styleMenuIcon(this.activity, icon, active, false);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                TextView label = itemHolder.label;
                View card = itemHolder.itemView;
                label.setText(item.label);
                // The handlers keep the position passed to this bind, and they refer to it until
                // the row is bound again.
                card.setOnClickListener(new ClickHandler(this, position, item, 16));
                card.setOnFocusChangeListener(new FocusChangeHandler(this, itemHolder, item, position, 12));
                // Resets the label to the unfocused look, since a recycled holder can still carry
                // bold accent text from a focused row.
                this.applyFocusStyle(false, itemHolder);
                break;
            default:
                ImageOnlyHolder imageHolder = (ImageOnlyHolder) holder;
                ImageView icon1 = imageHolder.icon;
                MenuItem item1 = (MenuItem) this.items.get(position);
                int iconRes1 = item1.iconRes;
                if (iconRes1 != -1) {
                    icon1.setImageResource(iconRes1);
                    boolean active = item1.key.equals(this.selectedKey);
                    MainActivity.styleMenuIcon(this.activity, icon1, active, false);
                    icon1.setVisibility(View.VISIBLE);
                } else {
                    icon1.setVisibility(View.GONE);
                }
                imageHolder.label.setText(item1.label);
                // Image rows get only a click handler and no focus styling.
                imageHolder.itemView.setOnClickListener(new ClickHandler(this, position, item1, 17));
                break;
        }
    }
}
