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

    public ItemFocusListener(RecyclerAdapter owner, int position,int kind) {
        this.kind=kind;
        this.owner = owner;
        this.position = position;
    }
}
