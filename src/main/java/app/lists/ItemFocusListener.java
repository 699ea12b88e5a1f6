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
    if(kind==0) {
UrlViewHolder h=(UrlViewHolder) owner;
        if (hasFocus) {
          h.listener.onItemSelected(null, position, false);
        }
    }
    else{
        CatalogAdapter o=(CatalogAdapter) owner;
        if (hasFocus) {
CallbackDispatcher me=(CallbackDispatcher) o.source;
List<FlagItem> data=(List<FlagItem>) o.data;
            me.dispatch(data.get(position), position, false);
        }
    }}

    public ItemFocusListener(RecyclerView.Adapter<RecyclerHolder> owner, int position,int kind) {
        this.kind=kind;
        this.owner = owner;
        this.position = position;
    }
}
