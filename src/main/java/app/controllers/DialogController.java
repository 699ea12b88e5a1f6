package app.controllers;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dialog.PinEntryListener;
import app.live.DeferredTask;
import app.live.LiveStreamFragment;
import app.player.listeners.MovieListFragment;

import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;

public final class DialogController implements PinEntryListener {
    public final int position;
    public final int kind;
    public final Object owner;
    public final Object contentLoader;

    public DialogController(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
        this.contentLoader = owner;
    }

    @Override
    public final void onPinConfirmed() {
        switch (kind) {
            case 7: {
                LiveStreamFragment f = (LiveStreamFragment) owner;
                f.selectedPositions[0] = position;
                f.categoryAdapter.selectedPosition = position;
                f.categoryAdapter.notifyDataSetChanged();
                f.loadChannels(new DeferredTask(0, this));
                return;
            }
            case 8: {
                MovieListFragment f = (MovieListFragment) owner;
                f.selectedPositions[0] = position;
                f.refreshList();
                return;
            }
            case 14: {
                CatchUpFragment f = (CatchUpFragment) owner;
                f.selectedCategory = position;
                f.loadChannels(new DeferredTask(3, this));
            }
        }
    }

    @Override
    public final void onPinCancelled() {
        Context context = ((Fragment) owner).getContext();
        Toast.makeText(context, LocaleHelper.loadWords(context).getPut_password(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPinChanged() {
        Context context = ((Fragment) owner).getContext();
        Toast.makeText(context, LocaleHelper.loadWords(context).getPass_incorrect(), Toast.LENGTH_SHORT).show();
    }
}
