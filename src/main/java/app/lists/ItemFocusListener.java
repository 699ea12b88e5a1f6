package app.lists;

import android.view.View;

import app.dialog.CallbackDispatcher;
import app.recycler.RecyclerAdapter;

import iptv.smarters.youtivi.base.FlagItem;

import java.util.List;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RecyclerAdapter owner; public final int position;
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    if(kind==0) {
UrlAdapter h=(UrlAdapter) owner;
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

    public ItemFocusListener(RecyclerAdapter owner, int position,int kind) {
        this.kind=kind;
        this.owner = owner;
        this.position = position;
    }
}
