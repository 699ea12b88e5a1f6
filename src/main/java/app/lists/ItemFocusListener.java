/*
 * Reports a list row to its owner's callback when the row gains focus; losing focus does nothing.
 */
package app.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CallbackDispatcher;
import app.recycler.RecyclerHolder;

import iptv.smarters.youtivi.base.FlagItem;

import java.util.List;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RecyclerView.Adapter<RecyclerHolder> owner; public final int position;
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    // Kind 0 needs a UrlAdapter owner and passes null for the item; any other kind needs a
    // CatalogAdapter set up for flags, with the dispatcher in source and the FlagItem list in
    // data, and looks the item up by the position captured at bind time.
    if(kind==0) {
UrlAdapter urlAdapter=(UrlAdapter) owner;
        if (hasFocus) {
          urlAdapter.listener.onItemSelected(null, position, false);
        }
    }
    else{
        CatalogAdapter catalog=(CatalogAdapter) owner;
        if (hasFocus) {
CallbackDispatcher dispatcher=(CallbackDispatcher) catalog.source;
List<FlagItem> data=(List<FlagItem>) catalog.data;
            dispatcher.dispatch(data.get(position), position, false);
        }
    }}

    public ItemFocusListener(RecyclerView.Adapter<RecyclerHolder> owner, int position,int kind) {
        this.kind=kind;
        this.owner = owner;
        this.position = position;
    }
}
