/*
 * Keeps live-screen data in step with Realm query results, picking one of two jobs by kind. For
 * kind 0 the results go into the LiveStreamFragment's channel adapter, the channel grid is reset
 * to row 0 when nothing came back, and all listeners are then removed from those results, so this
 * update runs once. For any other kind, the given category list is filtered to the categories that
 * appear in the results, and the outcome replaces MyApp.catchUpCategories.
 */
package app.live;

import app.lists.CatalogAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.StreamType;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.futebol.FutebolChannelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Realm result callback shared by two screens.
 *   kind 0 = refreshes the channel list of a LiveStreamFragment      target = LiveStreamFragment
 *   other  = rebuilds the cached live category list from the results target = List<CategoryModel>
 */
public final class ChannelResultHandler implements RealmChangeListener {

    /**
     * Selects the branch in onChange; target must have the type that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ChannelResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChange(Object result) {
        switch (kind) {
            case 0: {
                // Push the results into the channel adapter; an empty result resets the selection.
                RealmResults channels = (RealmResults) result;
                LiveStreamFragment f = (LiveStreamFragment) target;
                CatalogAdapter channelAdapter = f.channelAdapter;
                int[] selectedPositions = f.selectedPositions;
                channelAdapter.updateChannels(-1, channels);
                if (channels.isEmpty()) {
                    selectedPositions[1] = 0;
                    // Tablets move the grid's selection, while other devices only scroll, so the
                    // first row is shown either way.
                    if (LocaleHelper.isTablet(f.getContext())) {
                        f.channelGrid.setSelectedPosition(selectedPositions[1]);
                    } else {
                        f.channelGrid.scrollToPosition(selectedPositions[1]);
                    }
                }
                // Detaching every listener on these results stops later Realm changes from calling
                // the adapter again; this also removes any other listener registered on the same
                // results.
                channels.removeAllChangeListeners();
                FutebolChannelHelper.applyPending((BaseFragment) target);
                return;
            }
            default: { // keep only the categories that have channels in the results
                RealmResults channels = (RealmResults) result;
                // A new list is assigned before iterating, so older entries are replaced rather
                // than appended to; empty results leave it empty.
                MyApp.catchUpCategories = new ArrayList<>();
                // Keyed by category id so that many channels in one category collapse into one
                // key; the first model seen for an id is kept, and only the keys are read later.
                Map<String, CategoryModel> seen = new HashMap<>();
                Iterator iterator = channels.iterator();
                while (iterator.hasNext()) {
                    EPGChannel epgchannel = (EPGChannel) iterator.next();
                    CategoryModel categoryModel = new CategoryModel(epgchannel.getCategory_id(), epgchannel.getCategory_name(), StreamType.LIVE);
                    if (!seen.containsKey(categoryModel.getId())) {
                        seen.put(categoryModel.getId(), categoryModel);
                    }
                }
                // Output order follows the target list, not the results: with target ids [1, 5, 9]
                // and channel categories 5, 5, 9, the list becomes [5, 9].
                for (CategoryModel model : (List<CategoryModel>) target) {
                    if (seen.containsKey(model.getId())) {
                        MyApp.catchUpCategories.add(model);
                    }
                }
                return;
            }
        }
    }
}
