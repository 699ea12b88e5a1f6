/*
 * Turns one generic three-argument callback into behavior for one specific screen. Each instance
 * stores a small integer tag and a receiver object. dispatch switches on the tag, casts the
 * receiver to the matching screen or dialog, and casts the arguments to that screen's item,
 * position and click flag. Most branches split on the flag: a click selects, opens a dialog,
 * launches an activity or plays, while a focus-style call only records the position and often sets
 * MainActivity's pendingFragmentSwap. Tags 0 and 4 share state through the ConnectFragment's
 * TaskAdapter listener, and every path returns null.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fragments.FragmentTransactions;
import players.ExternalPlayerInfo;
import common.ValuePair;
import app.controllers.DialogController;
import utils.DateTimeUtils;
import app.api.ApiCallback;
import app.playlist.PlaylistSyncTask;
import app.settings.UpdateFragment;
import app.settings.UpdateHost;
import app.lists.CatalogAdapter;
import app.live.DeferredTask;
import app.live.LiveStreamFragment;
import app.player.listeners.MovieInfoFragment;
import app.player.listeners.MovieListFragment;
import callbacks.Callback3;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.FlagItem;
import iptv.smarters.youtivi.base.OptionItem;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.CastModel;
import iptv.smarters.youtivi.models.CategoryModel;
import iptv.smarters.youtivi.models.EpisodeModel;
import iptv.smarters.youtivi.models.LanguageModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;
import iptv.smarters.youtivi.pages.movie.MovieCreditActivity;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;
import iptv.smarters.youtivi.pages.series.SeriesPlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Routes item callbacks (item, position, click flag) to the owning screen selected by {@code tag}.
 */
public final class CallbackDispatcher implements Callback3 {
    /**
     * Chooses the branch in dispatch: 0 connect options, 1 live categories, 2 cast list, 3 movie
     * categories, 4 playlist list, 5 settings menu, 6 main menu, 7 series categories. Any other
     * value falls through to the series episode branch.
     */
    public final int tag;
    /**
     * The screen or dialog that the chosen branch acts on. It must be of the type that branch
     * casts to, otherwise dispatch throws ClassCastException the first time it runs.
     */
    public final Object receiver;

    /**
     * Stores both values unchanged and checks nothing, so a tag paired with the wrong receiver
     * only fails once dispatch runs.
     */
    public CallbackDispatcher(int tag, Object receiver) {
        this.tag = tag;
        this.receiver = receiver;
    }

    /**
     * In most branches arg1 is the item, arg2 its boxed Integer position and arg3 a boxed Boolean
     * click flag. Tag 0 is different: arg2 is the chosen action and arg3 is not read. Tag 6 is
     * also different: arg1 is the position and arg2 the menu item. A null position or flag makes
     * the unboxing throw NullPointerException.
     */
    @Override
    public final Object dispatch(Object arg1, Object arg2, Serializable arg3) {
        switch (tag) {
            case 0: {
                ConnectFragment cf = (ConnectFragment) receiver;
                OptionItem item = (OptionItem) arg1;
                int action = (Integer) arg2;
                // The option dialog is dismissed first, whichever action was picked. This includes
                // an action value outside 0 to 2, which does nothing else.
                cf.dismiss();
                // The listener's target, expectedCount and extra are read back as the activity,
                // the list index and the playlist. Tag 4 fills the same listener field when it
                // shows this fragment.
                TaskAdapter adapter = cf.listener;
                PlaylistActivity pa = (PlaylistActivity) adapter.target;
                int index = adapter.expectedCount;
                AppInfoModel.UrlModel playlist = (AppInfoModel.UrlModel) adapter.extra;
                // Action 0 connects. If the home-mode activity already shows this playlist, the
                // activity just closes; otherwise the index is stored before selectPlaylist runs.
                // Example: isHome true and currentPosition 2 with index 2 calls finish, while
                // index 3 switches playlists.
                if (action == 0) {
                    if (pa.isHome && pa.currentPosition == index) {
                        pa.finish();
                    } else {
                        pa.currentPosition = index;
                        pa.selectPlaylist(playlist);
                    }
                } else if (action == 1) {
                    // Action 1 calls openPlaylist unless the playlist's is_protected value is "1",
                    // compared ignoring case. In that case only a localized toast appears.
                    if (playlist.getIs_protected().equalsIgnoreCase("1")) {
                        Toast.makeText(pa, pa.wordModel.getPlaylist_protected(), Toast.LENGTH_SHORT).show();
                    } else {
                        pa.openPlaylist(index);
                    }
                } else if (action == 2) {
                    FragmentManager fm = pa.getSupportFragmentManager();
                    FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                    // If a dialog tagged fragment_delete is already attached, it is passed to
                    // removeFragment and no new dialog is shown on this call, so repeated requests
                    // do not stack copies under one tag.
                    Fragment existing = fm.findFragmentByTag("fragment_delete");
                    if (existing != null) {
                        FragmentTransactions.removeFragment(ft, existing, null, false);
                    } else {
                        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                                pa.wordModel.getDelete_playlist() + "?",
                                pa.wordModel.getWant_delete_playlist(),
                                pa.wordModel.getStr_yes(),
                                pa.wordModel.getNo());
                        dialog.listener = new PlaylistSyncTask(pa, dialog, playlist);
                        dialog.show(fm, "fragment_delete");
                    }
                }
                break;
            }
            case 1: {
                LiveStreamFragment lsf = (LiveStreamFragment) receiver;
                CategoryModel categoryModel = (CategoryModel) arg1;
                int index = ((Integer) arg2);
                boolean isClick = ((Boolean) arg3);
                // selectedPositions[0] is compared with the incoming index so that a click on the
                // category already selected is ignored.
                int[] positions = lsf.selectedPositions;
                // savedPositions[0] is written on every call, click or focus, before any other
                // check.
                lsf.savedPositions[0] = index;
                if (isClick) {
                    if (positions[0] != index) {
                        // A category counts as locked if its id is in AdultIds.liveIds or equals
                        // "lock_id" ignoring case. Both cases go through showParentalLock, except
                        // that lock_id with an empty locked-channel list only marks the index and
                        // shows a toast.
                        if (AdultIds.liveIds.contains(categoryModel.getId()) || categoryModel.getId().equalsIgnoreCase("lock_id")) {
                            if (categoryModel.getId().equalsIgnoreCase("lock_id")) {
                                if (!lsf.preferences.getLockedChannels().isEmpty()) {
                                    lsf.showParentalLock(index);
                                } else {
                                    // Recording the index here makes a second click on the same
                                    // entry fail the check above, so the toast appears once until
                                    // another category is chosen.
                                    positions[0] = index;
                                    Toast.makeText(lsf.getContext(), lsf.wordModels.getStr_no_lock_channels(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                lsf.showParentalLock(index);
                            }
                        } else {
                            // Unlocked categories go to selectCategory with the new index;
                            // selectedPositions is not written on this path.
                            lsf.selectCategory(index);
                        }
                    }
                } else {
                    // A focus call resets the grid focus to 0 and flags MainActivity for a pending
                    // fragment swap.
                    lsf.focusedGrid = 0;
                    ((MainActivity) lsf.activity).pendingFragmentSwap = true;
                }
                break;
            }
            case 2: {
                MovieInfoFragment mif = (MovieInfoFragment) receiver;
                CastModel castModel = (CastModel) arg1;
                int position = (Integer) arg2;
                // On focus, the pending swap is set only when position is 0. Moving focus to
                // position 1 therefore clears a flag set earlier.
                if ((Boolean) arg3) {
                    // Only cast entries with a positive id open the credit screen; an id of 0 or
                    // below makes the click do nothing. The extras carry the person id and the
                    // movie's name, not the cast member's name.
                    if (castModel.getId() > 0) {
                        Intent castIntent = new Intent(mif.getContext(), MovieCreditActivity.class);
                        castIntent.putExtra("person_id", castModel.getId());
                        castIntent.putExtra("name", mif.movie.getName());
                        // Started through the fragment's activityLauncher rather than
                        // startActivity.
                        mif.activityLauncher.launch(castIntent);
                    }
                } else {
                    ((MainActivity) mif.activity).pendingFragmentSwap = (position == 0);
                }
                break;
            }
            case 3: {
                MovieListFragment vlf = (MovieListFragment) receiver;
                CategoryModel catModel = (CategoryModel) arg1;
                int position = (Integer) arg2;
                boolean isClick = (Boolean) arg3;
                // sel[0] holds the selected category index; a click on that same index does
                // nothing.
                int[] sel = vlf.selectedPositions;
                if (isClick) {
                    if (sel[0] != position) {
                        // Categories listed in AdultIds.vodIds need the parental PIN. sel[0] is
                        // not written on this path, and a PIN dialog already tagged fragment_lock
                        // is removed instead of reopened.
                        if (AdultIds.vodIds.contains(catModel.getId())) {
                            FragmentManager fm = vlf.getParentFragmentManager();
                            FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                            Fragment existing = fm.findFragmentByTag("fragment_lock");
                            if (existing != null) {
                                FragmentTransactions.removeFragment(ft, existing, null, false);
                            } else {
                                // The PIN dialog receives the stored parental PIN. Its listener is
                                // a DialogController holding the position, code 8 and this
                                // fragment.
                                PinEntryFragment lockDialog = PinEntryFragment.newInstance(vlf.preferences.getParentalPin());
                                lockDialog.listener = new DialogController(position, 8, vlf);
                                lockDialog.show(fm, "fragment_lock");
                            }
                        } else {
                            // Ordinary categories record the new index before refreshList runs.
                            sel[0] = position;
                            vlf.refreshList();
                        }
                    }
                } else {
                    // Focus saves the focus index, resets the focused row and flags the pending
                    // swap, without touching the selection.
                    vlf.focusPositions[0] = position;
                    vlf.focusedRow = 0;
                    vlf.mainActivity.pendingFragmentSwap = true;
                }
                break;
            }
            case 4: {
                PlaylistActivity pa = (PlaylistActivity) receiver;
                AppInfoModel.UrlModel urlModel = (AppInfoModel.UrlModel) arg1;
                int idx = (Integer) arg2;
                // A click always stores the URL model as selectedUrl. An entry whose id is "0"
                // (ignoring case) is selected at once; every other entry first shows
                // ConnectFragment with its name.
                if ((Boolean) arg3) {
                    pa.selectedUrl = urlModel;
                    if (urlModel.getId().equalsIgnoreCase("0")) {
                        pa.selectPlaylist(pa.selectedUrl);
                    } else {
                        AppInfoModel.UrlModel mUrlModel = pa.selectedUrl;
                        int position = idx;
                        FragmentManager fm = pa.getSupportFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_connect");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            String name = mUrlModel.getName();
                            ConnectFragment connectFragment = new ConnectFragment();
                            connectFragment.activity = pa;
                            connectFragment.name = name;
                            // The TaskAdapter holds the activity, the clicked position and the URL
                            // model. It goes into the same listener field that the tag 0 branch
                            // reads back when an option is picked.
                            connectFragment.listener = new TaskAdapter(pa, position, mUrlModel);
                            connectFragment.show(fm, "fragment_connect");
                        }
                    }
                } else {
                    // Focus only remembers the index in pendingPosition; nothing is opened.
                    pa.pendingPosition = idx;
                }
                break;
            }
            case 5: {
                UpdateFragment uf = (UpdateFragment) receiver;
                FlagItem item = (FlagItem) arg1;
                int position = (Integer) arg2;
                boolean isClick = (Boolean) arg3;
                // selectedPosition is written for clicks and focus alike. The hide/show branches
                // below reuse it as the adapter's selection.
                uf.selectedPosition = position;
                if (isClick) {
                    // The item's label is compared with localized strings from wordModels, top to
                    // bottom, and the first match wins. Most tests use case-sensitive equals,
                    // while the home-section and hide/show tests ignore case. A label matching
                    // none of them does nothing.
                    String action = item.label;
                    if (action.equals(uf.wordModels.getAdd_playlist())) {
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_add");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            Context ctx = uf.getContext();
                            // ApiCallback with code 13 on this fragment becomes the dialog's close
                            // callback. editIndex is set to -1, and the new fragment is also kept
                            // in uf.addPlaylistFragment.
                            ApiCallback cb = new ApiCallback(13, uf);
                            AddPlaylistFragment apf = new AddPlaylistFragment();
                            apf.appContext = ctx;
                            apf.closeCallback = cb;
                            apf.editIndex = -1;
                            uf.addPlaylistFragment = apf;
                            apf.show(fm, "fragment_add");
                        }
                    } else if (action.equals(uf.wordModels.getParent_control())) {
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_parent");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            // Parental control opens a PasswordChangeFragment built with no
                            // arguments.
                            new PasswordChangeFragment().show(fm, "fragment_parent");
                        }
                    } else if (action.equals(uf.wordModels.getChange_playlist())) {
                        Intent intent = new Intent(uf.getContext(), PlaylistActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing PlaylistActivity in the task
                        // forward and finishes the activities above it; is_home is passed as true.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("is_home", true);
                        uf.startActivity(intent);
                    } else if (action.equals(uf.wordModels.getChange_language())) {
                        Context ctx = uf.getContext();
                        // A fresh AppPreferences is built to read the saved language code. Its
                        // position in the language list is found by a case-insensitive code match.
                        AppPreferences prefs = new AppPreferences(ctx, 0);
                        String lang = prefs.getLanguageCode();
                        List<LanguageModel> language = prefs.getLanguages();
                        int idx = -1;
                        for (int size = 0; size < language.size(); size++) {
                            if (lang.equalsIgnoreCase(language.get(size).getCode())) {
                                idx = size;
                                break;
                            }
                        }

                        // Fall back to English when the saved language is not in the list
                        if (idx == -1) {
                            // idx starts at 0 here, so if no "en" entry exists the first language
                            // is preselected and the saved code is left as it was. Example: codes
                            // [fr, en, de] with saved "pt" give idx 1 and store "en".
                            idx = 0;
                            for (int size = 0; size < language.size(); size++) {
                                if ("en".equalsIgnoreCase(language.get(size).getCode())) {
                                    prefs.setLanguage("en");
                                    idx = size;
                                    break;
                                }
                            }
                        }
                        // The dialog lists uf.preferences.getLanguages(), with a ValuePair of this
                        // fragment and that list as its selector.
                        List<LanguageModel> languages = uf.preferences.getLanguages();
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_language");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            Context langCtx = uf.getContext();
                            ValuePair langAdapter = new ValuePair(uf, languages);
                            LanguageSelectDialog dialog = new LanguageSelectDialog();
                            dialog.context = langCtx;
                            dialog.languages = languages;
                            dialog.selectedIndex = idx;
                            dialog.selector = langAdapter;
                            dialog.show(fm, "fragment_language");
                        }
                    } else if (action.equals(uf.wordModels.getChangeLayout())) {
                        AppPreferences prefs = uf.preferences;
                        // is_grid is read straight from SharedPreferences. A missing key or any
                        // exception leaves false, which becomes index 0.
                        boolean grid = false;
                        try {
                            SharedPreferences sp = prefs.sharedPreferences;
                            grid = sp.getBoolean("is_grid", false);
                        } catch (Exception ignored) {
                        }
                        ArrayList<String> items = new ArrayList<>();
                        // Item order fixes what the index means: 0 is list layout, 1 is grid
                        // layout. UpdateHost code 7 receives the choice.
                        items.add(uf.wordModels.getList_layout());
                        items.add(uf.wordModels.getGrid_layout());
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_layout");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sdf = SelectionDialogFragment.newInstance(
                                    uf.getContext(), items, grid ? 1 : 0,
                                    uf.wordModels.getChangeLayout(), new UpdateHost(uf, 7));
                            sdf.show(fm, "fragment_layout");
                        }
                    } else if (action.equals(uf.wordModels.getHide_live_category())) {
                        // Hide-category codes are 0 live, 1 VOD and 2 series. clearHistory below
                        // uses the same numbering.
                        uf.hideCategory(0);
                    } else if (action.equals(uf.wordModels.getHide_vod_category())) {
                        uf.hideCategory(1);
                    } else if (action.equals(uf.wordModels.getHide_series_category())) {
                        uf.hideCategory(2);
                    } else if (action.equals(uf.wordModels.getClear_history_channels())) {
                        // Each history is cleared only when its recent list is non-empty;
                        // otherwise a toast says there is nothing to clear. Channels are read
                        // through AppPreferences.getInstance, movies and series through
                        // uf.preferences.
                        if (!AppPreferences.getInstance(uf.getContext()).getRecentChannels().isEmpty()) {
                            uf.clearHistory(0);
                        } else {
                            Toast.makeText(uf.getContext(), uf.wordModels.getNo_recently_channels(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals(uf.wordModels.getClear_history_movies())) {
                        if (!uf.preferences.getRecentMovies().isEmpty()) {
                            uf.clearHistory(1);
                        } else {
                            Toast.makeText(uf.getContext(), uf.wordModels.getNo_recently_movies(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals(uf.wordModels.getClear_history_series())) {
                        if (!uf.preferences.getRecentSeries().isEmpty()) {
                            uf.clearHistory(2);
                        } else {
                            Toast.makeText(uf.getContext(), uf.wordModels.getNo_recently_series(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals(uf.wordModels.getLive_sort())) {
                        // The stored live sort value is used directly as the selected index into
                        // default, A-Z and Z-A, so it is expected to be 0, 1 or 2. UpdateHost code
                        // 6 receives the choice.
                        int index = uf.preferences.getLiveSort();
                        ArrayList<String> items = new ArrayList<>();
                        items.add(uf.wordModels.getStringDefault());
                        items.add(uf.wordModels.getSort_a_z());
                        items.add(uf.wordModels.getSort_z_a());
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_live_sort");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sdf = SelectionDialogFragment.newInstance(uf.getContext(), items, index, uf.wordModels.getLive_sort(), new UpdateHost(uf, 6));
                            sdf.show(fm, "fragment_live_sort");
                        }
                    } else if (action.equals(uf.wordModels.getLive_stream_format())) {
                        AppPreferences prefs = uf.preferences;
                        String format;
                        try {
                            SharedPreferences sp = prefs.sharedPreferences;
                            // A missing, null or empty value, or any exception while reading,
                            // becomes "ts".
                            format = sp.getString("live_stream_format", "");
                            if (format == null || format.isEmpty()) {
                                format = "ts";
                            }
                        } catch (Exception e) {
                            format = "ts";
                        }
                        // Only "ts", in any case, maps to index 0 (MPEG). Every other stored
                        // value, such as "m3u8", selects HLS at index 1.
                        int fmtIdx = !format.equalsIgnoreCase("ts") ? 1 : 0;
                        ArrayList<String> items = new ArrayList<>();
                        // These two labels are fixed text rather than localized strings;
                        // UpdateHost code 1 receives the choice.
                        items.add("MPEG(ts)");
                        items.add("HLS(m3u8)");
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_live_format");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sdf = SelectionDialogFragment.newInstance(uf.getContext(), items, fmtIdx, uf.wordModels.getLive_stream_format(), new UpdateHost(uf, 1));
                            sdf.show(fm, "fragment_live_format");
                        }
                    } else if (action.equals(uf.wordModels.getAllow_protocol())) {
                        // Index 1 means the protocol is allowed, matching the list order Deny then
                        // Allow. This dialog is filled by setting its fields directly, is tagged
                        // fragment_select_player, and reports to UpdateHost code 2.
                        int protoIdx = uf.preferences.isAllowProtocol() ? 1 : 0;
                        ArrayList<String> items = new ArrayList<>();
                        items.add(uf.wordModels.getDeny());
                        items.add(uf.wordModels.getAllow_protocol());
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_select_player");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sd = new SelectionDialogFragment();
                            Context ctx = uf.getContext();
                            String title = uf.wordModels.getAllow_protocol();
                            sd.context = ctx;
                            sd.items = items;
                            sd.selectedIndex = protoIdx;
                            sd.listener = new UpdateHost(uf, 2);
                            sd.title = title;
                            sd.show(fm, "fragment_select_player");
                        }
                    } else if (action.equals(uf.wordModels.getExternal_player())) {
                        AppPreferences prefs = uf.preferences;
                        int extPlayerIdx = 0;
                        try {
                            SharedPreferences sp = prefs.sharedPreferences;
                            // external_player is stored as the index into default, VLC and MX; an
                            // exception keeps 0. UpdateHost code 5 receives the choice.
                            extPlayerIdx = sp.getInt("external_player", 0);
                        } catch (Exception ignored) {
                        }
                        ArrayList<String> players = new ArrayList<>();
                        players.add(uf.wordModels.getStringDefault());
                        players.add(uf.wordModels.getVlc_player());
                        players.add(uf.wordModels.getMx_player());

                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_external_player");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sd = new SelectionDialogFragment();
                            Context ctx = uf.getContext();
                            String extTitle = uf.wordModels.getExternal_player();
                            sd.context = ctx;
                            sd.items = players;
                            sd.selectedIndex = extPlayerIdx;
                            sd.listener = new UpdateHost(uf, 5);
                            sd.title = extTitle;
                            sd.show(fm, "fragment_external_player");
                        }
                    } else if (action.equals(uf.wordModels.getAutomatic())) {
                        // The stored update interval is the index into every time, every day and
                        // every two days, reported to UpdateHost code 4.
                        int index = uf.preferences.getUpdateInterval();
                        ArrayList<String> items = new ArrayList<>();
                        items.add(uf.wordModels.getAuto_update_everytime());
                        items.add(uf.wordModels.getAuto_update_everyday());
                        items.add(uf.wordModels.getAuto_update_2day());
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_automation");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment dialog = new SelectionDialogFragment();
                            dialog.context = uf.getContext();
                            dialog.items = items;
                            dialog.selectedIndex = index;
                            dialog.listener = new UpdateHost(uf, 4);
                            dialog.title = uf.wordModels.getAutomatic();
                            dialog.show(fm, "fragment_automation");
                        }
                    } else if (action.equals(uf.wordModels.getTime_format())) {
                        AppPreferences prefs = uf.preferences;
                        SharedPreferences sp = prefs.sharedPreferences;
                        // time_format is read without the try/catch used for the other
                        // SharedPreferences reads, so an exception here leaves dispatch. Index 0
                        // selects 12-hour and 1 selects 24-hour, reported to UpdateHost code 3.
                        int timeIdx = sp.getInt("time_format", 0);
                        ArrayList<String> items = new ArrayList<>();
                        items.add(uf.wordModels.get_12_hour_format());
                        items.add(uf.wordModels.get_24_hour_format());
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        Fragment existing = fm.findFragmentByTag("fragment_time_format");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sdf = SelectionDialogFragment.newInstance(uf.getContext(), items, timeIdx, uf.wordModels.getTime_format(), new UpdateHost(uf, 3));
                            sdf.show(fm, "fragment_time_format");
                        }
                    } else if (action.equals(uf.wordModels.getSubtitle_settings())) {
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_subtitle_setting");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            Context ctx = uf.getContext();
                            SubtitleSettingsFragment ssf = new SubtitleSettingsFragment();
                            ssf.context = ctx;
                            ssf.show(fm, "fragment_subtitle_setting");
                        }
                    } else if (action.equals(uf.wordModels.getSelect_device_type())) {
                        // Index 0 means TV and 1 means mobile. The Mobile entry is listed only
                        // when isTvOnly returns false; UpdateHost code 8 receives the choice.
                        int typeIdx = !LocaleHelper.isTvDevice(uf.getContext()) ? 1 : 0;
                        ArrayList<String> items = new ArrayList<>();
                        items.add("TV");
                        if (!DateTimeUtils.isTvOnly()) {
                            items.add("Mobile");
                        }

                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_device_type");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            SelectionDialogFragment sdf = SelectionDialogFragment.newInstance(uf.getContext(), items, typeIdx, uf.wordModels.getSelect_device_type(), new UpdateHost(uf, 8));
                            sdf.show(fm, "fragment_device_type");
                        }
                    } else if (action.equals(uf.wordModels.getUpdate_now())) {
                        // Strict mode is turned off and loadVersionName is called before
                        // MyApp.versionName is parsed as a double.
                        MyApp app = MyApp.getInstance(uf.getContext());
                        app.disableStrictMode();
                        MyApp.getInstance(uf.getContext()).loadVersionName();
                        String updateTitle = uf.wordModels.getUpdate();
                        AppInfoModel latestVersion = uf.latestInfo;
                        ExternalPlayerInfo[] playerInfo = DateTimeUtils.PLAYERS;
                        double currVersion = Double.parseDouble(MyApp.versionName);
                        String okText;
                        String cancelText;
                        String updateMsg;
                        boolean isUpdate;

                        // An update is offered only when latestInfo exists and its app_version
                        // parses to a larger number. Example: current "2.5" against latest "2.6"
                        // gives the update texts, while a null latestInfo or equal versions give
                        // the up-to-date message. A version that is not a plain number makes
                        // parseDouble throw, and nothing here catches it.
                        if (latestVersion != null && currVersion < Double.parseDouble(latestVersion.getApp_version())) {
                            updateMsg = uf.wordModels.getNew_software_update_available();
                            okText = uf.wordModels.getUpdate_now();
                            cancelText = uf.wordModels.getCancel();
                            isUpdate = true;
                        } else {
                            updateMsg = uf.wordModels.getApp_is_up_to_date();
                            okText = uf.wordModels.getOk();
                            cancelText = uf.wordModels.getCancel();
                            isUpdate = false;
                        }
                        FragmentManager fm = uf.getParentFragmentManager();
                        FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                        Fragment existing = fm.findFragmentByTag("fragment_update");
                        if (existing != null) {
                            FragmentTransactions.removeFragment(ft, existing, null, false);
                        } else {
                            UpdateDialogFragment dialog = new UpdateDialogFragment();
                            dialog.titleText = updateTitle;
                            dialog.messageText = updateMsg;
                            dialog.isUpdateAvailable = isUpdate;
                            dialog.positiveText = okText;
                            dialog.negativeText = cancelText;
                            // The dialog gets the title, message, button texts and the update
                            // flag, with UpdateHost code 0 as its handler.
                            dialog.updateHost = new UpdateHost(uf, 0);
                            dialog.show(fm, "fragment_update");
                        }
                    } else if (action.equals(uf.wordModels.getRate_us())) {
                        String pkgName = uf.getActivity().getPackageName();
                        // The market: link is pinned to the Play Store package. If startActivity
                        // throws, for example ActivityNotFoundException when that app is absent,
                        // the same details page is opened as an https link with no package set.
                        try {
                            Uri uri = Uri.parse("market://details?id=" + pkgName);
                            Intent playStoreIntent = new Intent("android.intent.action.VIEW", uri);
                            playStoreIntent.setPackage("com.android.vending");
                            uf.startActivity(playStoreIntent);
                        } catch (Exception e) {
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName);
                            Intent webIntent = new Intent("android.intent.action.VIEW", uri);
                            uf.startActivity(webIntent);
                        }
                    } else if (action.equalsIgnoreCase(uf.wordModels.getHomeVod())) {
                        // Home-section codes are 1 for movies and 2 for series; both labels match
                        // ignoring case.
                        uf.setHomeSection(1);
                    } else if (action.equalsIgnoreCase(uf.wordModels.getHomeSeries())) {
                        uf.setHomeSection(2);
                    } else if (action.equalsIgnoreCase(uf.wordModels.getHide_live()) || action.equalsIgnoreCase(uf.wordModels.getShow_live())) {
                        // One branch handles both labels: shouldHide is true for the hide text and
                        // false for the show text. The same value is written to hide_live.
                        boolean shouldHide = action.equalsIgnoreCase(uf.wordModels.getHide_live());
                        SharedPreferences.Editor editor = uf.preferences.sharedPreferences.edit();
                        editor.putBoolean("hide_live", shouldHide);
                        // apply writes to disk asynchronously but updates the in-memory
                        // preferences at once, so later reads of the same SharedPreferences see
                        // the new value.
                        editor.apply();
                        // The main activity's menu and this screen's menu are both rebuilt. When
                        // the adapter exists, it gets the new list and the current
                        // selectedPosition before notifyDataSetChanged redraws; a null adapter is
                        // skipped.
                        uf.mainActivity.buildMenuItems();
                        ArrayList menuItems = uf.menuItems = uf.buildMenu(uf.wordModels);
                        CatalogAdapter adapter = uf.adapter;
                        if (adapter != null) {
                            int selectedPos = uf.selectedPosition;
                            adapter.data = menuItems;
                            adapter.selectedPosition = selectedPos;
                            adapter.notifyDataSetChanged();
                        }
                    } else if (action.equalsIgnoreCase(uf.wordModels.getHide_movies()) || action.equalsIgnoreCase(uf.wordModels.getShow_movies())) {
                        // Same sequence as the live toggle, using the hide_vod key.
                        boolean shouldHide = action.equalsIgnoreCase(uf.wordModels.getHide_movies());
                        SharedPreferences.Editor editor = uf.preferences.sharedPreferences.edit();
                        editor.putBoolean("hide_vod", shouldHide);
                        editor.apply();
                        uf.mainActivity.buildMenuItems();
                        ArrayList menuItems = uf.menuItems = uf.buildMenu(uf.wordModels);
                        CatalogAdapter adapter = uf.adapter;
                        if (adapter != null) {
                            int selectedPos = uf.selectedPosition;
                            adapter.data = menuItems;
                            adapter.selectedPosition = selectedPos;
                            adapter.notifyDataSetChanged();
                        }
                    } else if (action.equalsIgnoreCase(uf.wordModels.getHide_series()) || action.equalsIgnoreCase(uf.wordModels.getShow_series())) {
                        // Same sequence again, using the hide_series key.
                        boolean shouldHide = action.equalsIgnoreCase(uf.wordModels.getHide_series());
                        SharedPreferences.Editor editor = uf.preferences.sharedPreferences.edit();
                        editor.putBoolean("hide_series", shouldHide);
                        editor.apply();
                        uf.mainActivity.buildMenuItems();
                        ArrayList menuItems = uf.menuItems = uf.buildMenu(uf.wordModels);
                        CatalogAdapter adapter = uf.adapter;
                        if (adapter != null) {
                            int selectedPos = uf.selectedPosition;
                            adapter.data = menuItems;
                            adapter.selectedPosition = selectedPos;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Focus sets the pending swap only at even positions: 0 or 4 set it, while 3
                    // clears it.
                    uf.mainActivity.pendingFragmentSwap = (position % 2 == 0);
                }
                break;
            }
            case 6: {
                MainActivity ma = (MainActivity) receiver;
                // The cast still throws if arg1 is not an Integer. The activity, the menu item and
                // the flag go to the static handleMenuSelection.
                int pos = (Integer) arg1;
                MainActivity.handleMenuSelection(ma, (MenuItem) arg2, (Boolean) arg3);
                break;
            }
            case 7: {
                SeriesListFragment slf = (SeriesListFragment) receiver;
                CategoryModel category = (CategoryModel) arg1;
                int position = (Integer) arg2;
                boolean isClick = (Boolean) arg3;
                int[] positions = slf.selectedPositions;
                if (isClick) {
                    // A click on a new category records it and loads series with a DeferredTask
                    // carrying code 4. Unlike tags 1 and 3 there is no parental check, and a click
                    // on the current category does nothing.
                    if (positions[0] != position) {
                        positions[0] = position;
                        slf.loadSeries(new DeferredTask(4, slf));
                    }
                } else {
                    // Focus matches the movie branch: save the focus index, reset the row to 0 and
                    // flag the swap.
                    slf.focusPositions[0] = position;
                    slf.focusedRow = 0;
                    slf.mainActivity.pendingFragmentSwap = true;
                }
                break;
            }
            default: {
                // Every tag outside 0 to 7 lands here, so the receiver must then be a
                // SeriesPlayerActivity.
                SeriesPlayerActivity spa = (SeriesPlayerActivity) receiver;
                EpisodeModel episode = (EpisodeModel) arg1;
                int position = (Integer) arg2;
                boolean isClick = (Boolean) arg3;

                if (isClick) {
                    // Only a different episode restarts playback. The current one is stopped
                    // before the index changes and the new one starts, then the controls and the
                    // loading overlay are hidden.
                    if (spa.currentEpisodeIndex != position) {
                        spa.stopPlayback();
                        spa.currentEpisodeIndex = position;
                        spa.playEpisode(position);
                        spa.showControls(false);
                        spa.loadingOverlay.setVisibility(View.GONE);
                    }
                } else {
                    // Focus only marks the pending episode, removes any queued
                    // hideControlsRunnable from the handler, and refreshes the episode view.
                    spa.pendingEpisodeIndex = position;
                    spa.handler.removeCallbacks(spa.hideControlsRunnable);
                    spa.refreshEpisode();
                }
                break;
            }
        }
        // No branch produces a value, so callers always get null.
        return null;
    }
}
