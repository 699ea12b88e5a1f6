/*
 * Handles selection and focus events from the live-channel, movie and series rows of the home
 * screen, one handler per row, chosen by kind (0 live, 1 movie, anything else series). A click
 * opens content. For live, it records the channel, finds its category and position, saves both
 * indexes to preferences and navigates to a full-screen player. Movies pass a parental-lock check
 * first, and series push a series page onto the back stack. A non-click focus event records the
 * focused position and row in the owning HomeFragment and sets the activity's pendingFragmentSwap
 * flag only when the first item is focused.
 */
package app.home;

import common.ModelCallback;

import fragments.FragmentTransactions;

import utils.DateTimeUtils;

import app.dialog.PinEntryFragment;

import live.MobileLiveStreamFragment;
import live.TvLiveStreamFragment;

import callbacks.ResultCallback;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import media.MediaItemCallback;

import home.HomeFragment;

import io.realm.RealmResults;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.models.SeriesModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.series.SeriesFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the three home rows to the MediaItemCallback interface; owner supplies the preferences,
 * bindings, activity and focus bookkeeping that every branch reads or writes.
 */
public final class ItemSelectedHandler implements MediaItemCallback {
    /**
     * Selects the row: 0 live channels, 1 movies, any other value series; it also decides how item
     * is cast, so it must match the row the handler is attached to.
     */
    public final int kind;
    public final HomeFragment owner;

    public ItemSelectedHandler(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Always returns null. item is the row's model, itemIndex its boxed position, and flag a
     * Boolean that is true for a click and false for a focus change; other types cause a
     * ClassCastException.
     */
    @Override
    public final Object dispatch(Object item, Object itemIndex, Serializable flag) {
        switch (this.kind) {
            case 0: {
                EPGChannel channel = (EPGChannel) item;
                Integer itemPosition = (Integer) itemIndex;
                boolean clicked = ((Boolean) flag).booleanValue();
                HomeFragment fragment = this.owner;
                // Stays 0 when the channel is not found in the category query, so playback then
                // starts at the first channel.
                int channelIndex = 0;
                if (clicked) {
                    // Records the clicked channel by name before navigation; the result goes to a
                    // ResultCallback rather than being awaited here.
                    AppPreferences.getInstance(fragment.getContext()).updateChannel(channel.getName(), true, new ResultCallback(25));
                    List list = fragment.preferences.getLockedIds();
                    // Reloads the adult/locked id sets from the stored locked ids so later lookups
                    // see the current list.
                    AdultIds.load(fragment.getContext(), list);
                    ArrayList categories = MyApp.liveCategories;
                    // Defaults to the first category when no match is found; categories must hold
                    // at least one entry or the get in the query below throws.
                    int categoryIndex = 0;
                    // M3U sources match categories by name and stop at the first hit; other
                    // sources match by id.
                    if (fragment.preferences.isM3uMode()) {
                        String category_name = channel.getCategory_name();
                        int index = 0;
                        while (true) {
                            if (index >= categories.size()) {
                                break;
                            } else if (((CategoryModel) categories.get(index)).getName().equalsIgnoreCase(category_name)) {
                                categoryIndex = index;
                                break;
                            } else {
                                index++;
                            }
                        }
                    } else {
                        String category_id = channel.getCategory_id();
                        // This loop has no break, so when several categories share an id the last
                        // one wins, e.g. matches at 2 and 5 give 5.
                        for (int index = 0; index < categories.size(); index++) {
                            if (((CategoryModel) categories.get(index)).getId().equalsIgnoreCase(category_id)) {
                                categoryIndex = index;
                            }
                        }
                    }
                    // Rebuilds the channel list the player will use, with an empty filter and the
                    // saved live sort, so the index found below lines up with what the player
                    // shows.
                    RealmResults channels = AppPreferences.getInstance(fragment.getContext()).channelQuery((CategoryModel) categories.get(categoryIndex), "", fragment.preferences.isM3uMode(), fragment.preferences.getLiveSort(), false).findAll();
                    int position = 0;
                    while (true) {
                        if (position >= channels.size()) {
                            break;
                        } else if (channel.getName().equalsIgnoreCase(((EPGChannel) channels.get(position)).getName())) {
                            channelIndex = position;
                            break;
                        } else {
                            position++;
                        }
                    }
                    // Both indexes are saved before the player fragment is created, since the
                    // player is given no channel in its arguments and only a tag and full-screen
                    // flag.
                    fragment.preferences.saveCategoryIndex(categoryIndex);
                    fragment.preferences.saveChannelIndex(channelIndex);
                    HostActivity hostActivity = fragment.mainActivity;
                    // TV devices get the TV player, other devices the mobile one; both receive the
                    // same arguments and navigation tag.
                    if (LocaleHelper.isTvDevice(fragment.getContext())) {
                        TvLiveStreamFragment liveTvFragment = new TvLiveStreamFragment();
                        liveTvFragment.activity = hostActivity;
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", "live_tv");
                        bundle.putBoolean("is_full", true);
                        liveTvFragment.setArguments(bundle);
                        ((MainActivity) hostActivity).navigateTo("live_tv", liveTvFragment);
                    } else {
                        MobileLiveStreamFragment liveTvCompactFragment = new MobileLiveStreamFragment();
                        liveTvCompactFragment.activity = hostActivity;
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("tag", "live_tv");
                        bundle2.putBoolean("is_full", true);
                        liveTvCompactFragment.setArguments(bundle2);
                        ((MainActivity) hostActivity).navigateTo("live_tv", liveTvCompactFragment);
                    }
                    // Lets the three row containers take focus themselves before their children
                    // again once the home screen is left.
                    fragment.binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    fragment.binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    fragment.binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                } else {
                    // Remembers where focus sits in the live row so it can be restored; e.g.
                    // itemPosition 3 gives focusPositions[0] = 3, atStart false, and the swap flag
                    // is cleared.
                    fragment.focusPositions[0] = itemPosition;
                    fragment.lastFocusedRow = 0;
                    HostActivity hostActivity = fragment.mainActivity;
                    boolean atStart = true;
                    if (itemPosition.intValue() != 0) {
                        atStart = false;
                    }
                    ((MainActivity) hostActivity).pendingFragmentSwap = atStart;
                }
                return null;
            }
            case 1: {
                MovieModel movieModel = (MovieModel) item;
                Integer itemPosition = (Integer) itemIndex;
                boolean clicked = ((Boolean) flag).booleanValue();
                HomeFragment fragment = this.owner;
                boolean defaultFlag = false;
                // Starts as locked; M3U mode clears it when the category name is not adult, other
                // sources replace it with membership of the category id in the VOD adult ids.
                boolean locked = true;
                if (clicked) {
                    String category_name = movieModel.getCategory_name();
                    String category_id = movieModel.getCategory_id();
                    // Adult categories are detected by name or by id, depending on the source
                    if (fragment.preferences.isM3uMode()) {
                        if (!AdultIds.isAdultName(category_name)) {
                            locked = false;
                        }
                    } else {
                        locked = AdultIds.vodIds.contains(category_id);
                    }
                    if (locked) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        // The transaction is only used in the branch that handles an already shown
                        // lock dialog.
                        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                        Fragment existing = fragmentManager.findFragmentByTag("fragment_lock");
                        // A lock dialog already present under the tag is removed instead of
                        // stacking a second one.
                        if (existing != null) {
                            FragmentTransactions.removeFragment(transaction, existing, null, false);
                        } else {
                            // The dialog checks entry against the stored parental PIN, and its
                            // listener carries the movie so the details page can be opened once
                            // the lock is passed.
                            PinEntryFragment lockDialog = PinEntryFragment.newInstance(fragment.preferences.getParentalPin());
                            lockDialog.listener = new ModelCallback(fragment, movieModel, 24, defaultFlag);
                            lockDialog.show(fragmentManager, "fragment_lock");
                        }
                    } else {
                        // Unlocked movies go straight to the details page without a PIN prompt.
                        fragment.openMovieDetails(movieModel);
                    }
                } else {
                    // Same bookkeeping as the live row, using slot 1; focusing the first movie
                    // sets the swap flag.
                    fragment.focusPositions[1] = itemPosition;
                    fragment.lastFocusedRow = 1;
                    HostActivity hostActivity = fragment.mainActivity;
                    boolean atStart = true;
                    if (itemPosition.intValue() != 0) {
                        atStart = false;
                    }
                    ((MainActivity) hostActivity).pendingFragmentSwap = atStart;
                }
                return null;
            }
            default: {
                SeriesModel seriesModel = (SeriesModel) item;
                Integer itemPosition = (Integer) itemIndex;
                boolean clicked = ((Boolean) flag).booleanValue();
                HomeFragment fragment = this.owner;
                boolean atStart = false;
                if (clicked) {
                    // The category label comes from the model in M3U mode and otherwise is looked
                    // up from the category id.
                    SeriesFragment seriesFragment = SeriesFragment.newInstance(seriesModel.getName(), seriesModel.getSeries_id(), fragment.preferences.isM3uMode() ? seriesModel.getCategory_name() : DateTimeUtils.getSeriesCategoryName(seriesModel.getCategory_id()), fragment.mainActivity);
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Replaces the main container and adds to the back stack, so Back returns to
                    // the home screen.
                    fragmentTransaction.replace(R.id.fragment_container, seriesFragment, null);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                    fragment.binding.liveRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    fragment.binding.seriesRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                    fragment.binding.movieRows.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                } else {
                    // Slot 2 tracks the series row; only position 0 sets the swap flag, any other
                    // clears it.
                    fragment.focusPositions[2] = itemPosition;
                    fragment.lastFocusedRow = 2;
                    HostActivity hostActivity = fragment.mainActivity;
                    if (itemPosition.intValue() == 0) {
                        atStart = true;
                    }
                    ((MainActivity) hostActivity).pendingFragmentSwap = atStart;
                }
                return null;
            }
        }
    }
}
