/*
 * Handles a channel being played, favorited or focused in one of three channel lists, picked by
 * mode: 0 for live search, 1 for the live stream screen, and any other value for catch-up. Each
 * branch casts target to its fragment type and reads and writes that fragment's fields directly,
 * so mode and target must match. In each branch a request to play can be diverted to a pin dialog
 * for locked or adult channels. The method returns null on every path.
 */
package app.dialog;

import android.os.Handler;

import actions.ActionDispatcher;

import callbacks.ChannelCallback;

import fragments.FragmentTransactions;

import handlers.SuccessHandler;

import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.ColorSelectListener;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.catchup.CatchUpCallback;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;

import app.live.LiveStreamFragment;

public final class ChannelClickHandler implements ChannelCallback {

    public final int mode;
    public final androidx.fragment.app.Fragment target;

    public ChannelClickHandler(int mode, androidx.fragment.app.Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * playNow and toggleFav are unboxed, so callers must pass non-null values. playNow is tested
     * first, so when both are true only the play path runs.
     */
    public final Object onChannelAction(Object item, Integer position, Boolean playNow, Boolean toggleFav) {
        switch (this.mode) {
            case 0: {
                LiveSearchFragment liveSearchFragment = (LiveSearchFragment) this.target;
                EPGChannel ch = (EPGChannel) item;
                // The position is recorded before any other check, so focus is remembered even
                // when playNow is false and nothing else happens.
                liveSearchFragment.lastFocusedIndex = position;
                if (playNow.booleanValue()) {
                    // cursor 4 skips the per-channel lock, and cursor 2 adds an adult-category
                    // check after it. For any other cursor, an allowed channel is handed to the
                    // listener at once.
                    if (liveSearchFragment.cursor == 4 || !ch.is_locked()) {
                        if (liveSearchFragment.cursor != 2) {
                            liveSearchFragment.channelListener.onChannelSelected(ch);
                            liveSearchFragment.dismiss();
                            return null;
                        }
                        String category_id = ch.getCategory_id();
                        String category_name = ch.getCategory_name();
                        Boolean isAdult;
                        // When isM3uMode is true, the category is matched by name; otherwise its
                        // id is looked up in the adult live id list.
                        if (liveSearchFragment.preferences.isM3uMode()) {
                            isAdult = AdultIds.isAdultName(category_name);
                        } else {
                            isAdult = AdultIds.liveIds.contains(category_id);
                        }
                        if (!isAdult) {
                            liveSearchFragment.channelListener.onChannelSelected(ch);
                            liveSearchFragment.dismiss();
                            return null;
                        }
                    }
                    // locked or adult channels ask for the parental pin first
                    androidx.fragment.app.FragmentManager fragmentManager = liveSearchFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                    // If a dialog with the pin tag is already attached, the transaction removes it
                    // instead of opening a second one. Otherwise a new pin dialog gets an
                    // ActionDispatcher holding this fragment and the channel.
                    androidx.fragment.app.Fragment prev = fragmentManager.findFragmentByTag("fragment_channel_lock");
                    if (prev != null) {
                        FragmentTransactions.removeFragment(ft, prev, null, false);
                    } else {
                        ChannelLockDialog pinDialog = ChannelLockDialog.newInstance(liveSearchFragment.preferences.getParentalPin());
                        pinDialog.listener = new ActionDispatcher(liveSearchFragment, ch, 15, false);
                        pinDialog.show(fragmentManager, "fragment_channel_lock");
                    }
                }
                return null;
            }
            case 1: {
                LiveStreamFragment streamFragment = (LiveStreamFragment) this.target;
                EPGChannel channel = (EPGChannel) item;
                Handler handler = streamFragment.uiHandler;
                // selectedPositions[0] indexes categories and selectedPositions[1] holds the
                // playing row, while savedPositions[1] holds the last focused row.
                int[] panePositions = streamFragment.savedPositions;
                int[] activePanes = streamFragment.selectedPositions;
                if (playNow.booleanValue()) {
                    // In fullscreen, a play request does nothing here.
                    if (!streamFragment.fullscreen) {
                        // Choosing the channel that is already playing only switches to
                        // fullscreen; in the resume_id category its selected row is also reset to
                        // 0.
                        if (streamFragment.currentStreamId.equalsIgnoreCase(channel.getStream_id())) {
                            if (streamFragment.categories.size() > activePanes[0] && ((CategoryModel) streamFragment.categories.get(activePanes[0])).getId().equalsIgnoreCase("resume_id")) {
                                activePanes[1] = 0;
                            }
                            streamFragment.setFullscreen(true);
                        } else {
                            // In the all_id category an adult channel always asks for the pin.
                            // Otherwise the channel plays at once if the category index is out of
                            // range, the channel is in an adult category, the open category is
                            // lock_id, or the channel is unlocked. Only a locked channel outside
                            // these cases goes to the lock dialog.
                            if (streamFragment.categories.size() > activePanes[0] && ((CategoryModel) streamFragment.categories.get(activePanes[0])).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(streamFragment.preferences, channel.getCategory_id(), channel.getCategory_name())) {
                                streamFragment.showLockDialog(channel, position, 0);
                            } else if (streamFragment.categories.size() <= activePanes[0] || AdultIds.isAdultCategory(streamFragment.preferences, channel.getCategory_id(), channel.getCategory_name()) || ((CategoryModel) streamFragment.categories.get(activePanes[0])).getId().equalsIgnoreCase("lock_id") || !channel.is_locked()) {
                                activePanes[1] = position.intValue();
                                streamFragment.playChannel(channel);
                            } else {
                                streamFragment.showLockDialog(channel, position, 0);
                            }
                            // The info panel is refreshed only when the row differs from the saved
                            // focus. For example, playing row 5 with savedPositions[1] at 3 stores
                            // 5 and reloads the details, while playing row 5 again skips this.
                            if (panePositions[1] != position.intValue()) {
                                panePositions[1] = position.intValue();
                                streamFragment.focusedGrid = 1;
                                ((MainActivity) streamFragment.activity).pendingFragmentSwap = false;
                                // In M3U mode the catch-up list is cleared; otherwise the pending
                                // hideControlsTask is removed before a new load is scheduled for
                                // the stream id.
                                if (streamFragment.preferences.isM3uMode()) {
                                    streamFragment.setCatchUpList(null);
                                } else {
                                    handler.removeCallbacks(streamFragment.hideControlsTask);
                                    streamFragment.scheduleLoad(channel.getStream_id());
                                }
                                streamFragment.channelName = channel.getName();
                                streamFragment.updateChannelTitle();
                                streamFragment.updateFavoriteButton(channel.is_favorite());
                                streamFragment.showChannelInfo(panePositions[1]);
                                return null;
                            }
                            return null;
                        }
                    }
                } else if (toggleFav.booleanValue()) {
                    streamFragment.toggleFavorite(channel, position);
                    streamFragment.updateFavoriteButton(channel.is_favorite());
                } else {
                    // A plain focus change always records the row and the focused grid, but
                    // refreshes the panel only outside fullscreen.
                    panePositions[1] = position.intValue();
                    streamFragment.focusedGrid = 1;
                    ((MainActivity) streamFragment.activity).pendingFragmentSwap = false;
                    if (!streamFragment.fullscreen) {
                        if (streamFragment.preferences.isM3uMode()) {
                            streamFragment.setCatchUpList(null);
                        } else {
                            handler.removeCallbacks(streamFragment.hideControlsTask);
                            streamFragment.scheduleLoad(channel.getStream_id());
                        }
                        streamFragment.channelName = channel.getName();
                        streamFragment.updateChannelTitle();
                        streamFragment.updateFavoriteButton(channel.is_favorite());
                        streamFragment.showChannelInfo(panePositions[1]);
                    }
                }
                return null;
            }
            default: {


                CatchUpFragment catchUpFragment = (CatchUpFragment) this.target;
                EPGChannel ch = (EPGChannel) item;
                // Uses the same lock rules as the live stream branch; an allowed channel stores
                // its row in selectedChannel, and fetchEpg runs for it.
                if (playNow) {
                    if (((CategoryModel) catchUpFragment.categories.get(catchUpFragment.selectedCategory)).getId().equalsIgnoreCase("all_id") && AdultIds.isAdultCategory(catchUpFragment.preferences, ch.getCategory_id(), ch.getCategory_name())) {
                        catchUpFragment.showChannelLock(ch, position, 0);
                    } else if (AdultIds.isAdultCategory(catchUpFragment.preferences, ch.getCategory_id(), ch.getCategory_name()) || ((CategoryModel) catchUpFragment.categories.get(catchUpFragment.selectedCategory)).getId().equalsIgnoreCase("lock_id") || !ch.is_locked()) {
                        catchUpFragment.selectedChannel = position;
                        catchUpFragment.fetchEpg();
                        return null;
                    } else {
                        catchUpFragment.showChannelLock(ch, position, 0);
                        return null;
                    }
                } else if (toggleFav) {
                    // Favorites change only when the open category's id is not in the adult live
                    // id list. The write runs as an async Realm transaction given the channel name
                    // and the negated favorite flag, and on success a SuccessHandler wrapping a
                    // CatchUpCallback for this row is run.
                    if (!AdultIds.liveIds.contains(((CategoryModel) catchUpFragment.categories.get(catchUpFragment.selectedCategory)).getId())) {
                        AppPreferences.getInstance(catchUpFragment.getContext()).realm.executeTransactionAsync(new ColorSelectListener(1, ch.getName(), !ch.is_favorite()), new SuccessHandler(19, new CatchUpCallback(catchUpFragment, position, 0)));
                    }
                    ch.is_favorite();
                    return null;
                } else {
                    // Focus only: stores the row in column 1 and clears pendingFragmentSwap, with
                    // no loading.
                    catchUpFragment.focusPositions[1] = position.intValue();
                    catchUpFragment.focusColumn = 1;
                    catchUpFragment.mainActivity.pendingFragmentSwap = false;
                    return null;
                }
                return null;
            }
        }
    }

}
