/*
 * Hosts the main screen: a side menu with two adapters (a narrow icon list and a wider labelled
 * grid) and one fragment container whose page is chosen by the string tag in currentTag. Menu
 * clicks arrive in handleMenuSelection, which opens a dialog or activity, or sets currentTag and
 * calls showCurrentFragment to reuse or build the page for that tag. dispatchKeyEvent sends remote
 * keys to the shown fragment first and then to toggleMenu, which swaps the list and grid and
 * animates the sidebar width. menuOpen, searchFocused and lastItemFocused are shared between these
 * paths. On creation it copies stored ids into AdultIds and posts a credential request, and the
 * account info callbacks then choose between connecting to a portal, exiting on expiry, or opening
 * PlaylistActivity.
 */
package iptv.smarters.youtivi.pages;

import app.live.LiveStreamFragment;
import live.MobileLiveStreamFragment;
import live.TvLiveStreamFragment;

import app.player.listeners.MovieListFragment;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import api.ApiClient;
import com.renvavo.ibo4k._PanelURL;
import com.renvavo.ibo4k.ibotwake.ibo;
import iptv.smarters.youtivi.base.helper.ActionCallback;
import app.dialog.AccountInfoFragment;
import app.dialog.CallbackDispatcher;
import dialog.ConfirmDialog;
import tasks.ResultListener;
import utils.DateTimeUtils;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.ActivityCallback;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.view.LiveVerticalGridView;
import iptv.smarters.youtivi.branding.BrandingHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.catchup.CatchUpFragment;
import iptv.smarters.youtivi.pages.futebol.FutebolChannelHelper;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;
import iptv.smarters.youtivi.pages.series.SeriesListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

import listeners.AccountDismissListener;

import pl.droidsonroids.gif.GifImageView;

import okhttp3.RequestBody;

import fragments.FragmentTransactions;
import search.SearchFragment;
import home.HomeFragment;
import app.settings.UpdateFragment;

/**
 * Relies on inherited members reloadRequested, retryCount, appInfo, reloadContent, connectToUrl
 * and showError; the ActivityCallback overrides below receive the load results.
 */
public class MainActivity extends ContentLoader implements ActivityCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to the newest instance at the start of onCreate, so other code can reach the running
     * activity through this static field.
     */
    public static MainActivity instance;

    /**
     * Wide, labelled menu shown while menuOpen is true; on TV it runs as a single non-looping
     * column.
     */
    public LiveVerticalGridView menuGrid;

    /**
     * Narrow icon list shown while the menu is closed; toggleMenu makes it visible and menuGrid
     * invisible, or the reverse.
     */
    public RecyclerView menuRecycler;
    public LinearLayout sidebarLayout;
    public ConstraintLayout rootLayout;
    public RelativeLayout headerLayout;

    /**
     * Key of the page in the fragment container; it doubles as the fragment tag and back-stack
     * name, and values such as "reload" trigger actions instead of pages.
     */
    public String currentTag = "home";

    /**
     * True while the grid is showing and false while the narrow list is; it flips at the start of
     * toggleMenu, before the deferred layout work runs.
     */
    public boolean menuOpen = false;
    /**
     * When true and the menu is closed, DPAD_LEFT opens the menu; showCurrentFragment resets it to
     * false after each page swap.
     */
    public boolean pendingFragmentSwap = false;

    /**
     * True while the focused or current item is "search"; DPAD_UP is then consumed in
     * dispatchKeyEvent.
     */
    public boolean searchFocused = false;
    /**
     * True when the focused or current item is "exit" with the menu open, or "settings" with it
     * closed; DPAD_DOWN is then consumed.
     */
    public boolean lastItemFocused = false;

    public AppPreferences settingsStore;
    public WordModels words;

    /**
     * gridAdapter feeds menuGrid and listAdapter feeds menuRecycler; each keeps its own
     * selectedKey, which is synced to currentTag before its view is shown.
     */
    public MenuAdapter gridAdapter, listAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        setContentView(R.layout.activity_main);
        BrandingHelper.applyHome(this);
        BrandingHelper.scheduleDelayed(this, 0);

        // The preferences must exist before buildMenuItems, which reads the hide_* flags from
        // them, and before the ids are copied into AdultIds.
        settingsStore = new AppPreferences(this, 0);
        AdultIds.saveToken(this, settingsStore.getToken());
        AdultIds.saveDeviceId(this, settingsStore.getDeviceId());
        AdultIds.saveSessionId(this, settingsStore.getSessionId());
        // buildMenuItems and the dialogs need these localized labels; onAppInfoReceived loads them
        // again later.
        words = LocaleHelper.loadWords(this);
        currentTag = "home";

        sidebarLayout = findViewById(R.id.data_menu);
        menuGrid = findViewById(R.id.list);
        rootLayout = findViewById(R.id.main_layout);
        menuRecycler = findViewById(R.id.grid);
        headerLayout = findViewById(R.id.header);
        // Runs while both adapters are still null, so it only returns the two lists: index 0 for
        // the grid and index 1 for the list.
        List[] pair = buildMenuItems();
        List<MenuItem> gridItems = pair[0];
        List<MenuItem> listItems = pair[1];

        menuRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.listAdapter = new MenuAdapter(
                this,
                listItems,
                new CallbackDispatcher(6, this),
                1
        );
        menuRecycler.setAdapter(listAdapter);
        // On TV devices menuGrid becomes one column without wrap-around focus; other devices give
        // it a plain vertical linear layout manager.
        if (LocaleHelper.isTvDevice(this)) {
            menuGrid.setNumColumns(1);
            menuGrid.setLoop(false);
            menuGrid.setPreserveFocusAfterLayout(true);
        } else {
            menuGrid.setLayoutManager(new LinearLayoutManager(this));
        }
        this.gridAdapter = new MenuAdapter(
                this,
                gridItems,
                new CallbackDispatcher(6, this),
                0
        );
        menuGrid.setAdapter(gridAdapter);

        // Full-screen, keep-screen-on and sticky immersive flags hide the system bars for the
        // whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // A "navigate" extra equal to "live_tv" opens the live page directly; any other value, or
        // none, falls through to the default home page.
        Intent intent = getIntent();
        boolean isNavigateLive = false;
        if (intent != null) {
            String str = intent.getStringExtra("navigate");
            if (str != null && str.equals("live_tv")) {
                isNavigateLive = true;
                currentTag = str;
                // Passing null makes addFragment return false, so navigateTo falls back to
                // showCurrentFragment with the live_tv tag.
                navigateTo(currentTag, null);
                FutebolChannelHelper.applyPendingAfterNav(this);
            }
        }
        // Both paths call FutebolChannelHelper.applyPendingAfterNav after the first page is
        // requested; the live path reaches it twice, once inside navigateTo.
        if (!isNavigateLive) {
            showCurrentFragment();
            FutebolChannelHelper.applyPendingAfterNav(this);
        }

        // Posts the stored credentials as JSON; the listener gets null when the request cannot be sent
        ResultListener resultListener = new ResultListener(20, this);
        String username = AdultIds.username;
        String password = AdultIds.password;
        HashMap<String, String> credentials = new HashMap<>();
        credentials.put("username", username);
        credentials.put("password", password);
        JSONObject credentialsJson = new JSONObject(credentials);
        String apiPath = AdultIds.apiPath;
        String apiToken = AdultIds.apiToken;
        try {
            // The body is the credentials map serialized as JSON, sent with the stored api path
            // and token.
            RequestBody requestBody = RequestBody.create(okhttp3.MediaType.get("application/json; charset=utf-8"), credentialsJson.toString());
            // The base URL comes from the _PanelURL "portal_url" setting, with a fixed fallback
            // passed alongside; the response reaches resultListener through ActionCallback.
            ApiClient.create(_PanelURL.setting("portal_url", "https://portal.example/"))
                    .authenticate(apiPath, requestBody, apiToken, "PostmanRuntime/7.33.0")
                    .enqueue(new ActionCallback(9, resultListener));
        } catch (Exception e) {
            resultListener.onResult(null);
        }
    }

    /**
     * Builds both menus in display order from localized labels and the hide_live, hide_vod and
     * hide_series preferences. Only the grid holds search, reload, account and exit, and only the
     * list holds the "pettings" entry; "sports" goes into both. Example: with hide_live set, both
     * live_tv and catch_up are left out of both menus.
     */
    public final List[] buildMenuItems() {
        List<MenuItem> gridItems = new ArrayList<>();
        List<MenuItem> listItems = new ArrayList<>();

        gridItems.add(
                new MenuItem(words.getSearch(), R.drawable.baseline_search_24, "search")
        );
        gridItems.add(
                new MenuItem(words.getHome(),
                        R.drawable.ic_home, "home"
                )
        );

        listItems.add(new MenuItem(words.getHome(), R.drawable.ic_home, "home"));
        if (!settingsStore.sharedPreferences.getBoolean("hide_live", false)) {
            gridItems.add(
                    new MenuItem(words.getLive_tv(), R.drawable.baseline_live_tv_24, "live_tv")
            );
            listItems.add(
                    new MenuItem(words.getLive_tv(), R.drawable.baseline_live_tv_24, "live_tv")
            );
        }
        if (!settingsStore.sharedPreferences.getBoolean("hide_vod", false)) {
            gridItems.add(
                    new MenuItem(words.getMovies(), R.drawable.baseline_local_movies_24, "films")
            );
            listItems.add(
                    new MenuItem(words.getMovies(), R.drawable.baseline_local_movies_24, "films")
            );
        }
        if (!settingsStore.sharedPreferences.getBoolean("hide_series", false)) {
            gridItems.add(
                    new MenuItem(words.getSeries(), R.drawable.baseline_video_library_24, "series")
            );
            listItems.add(
                    new MenuItem(words.getSeries(), R.drawable.baseline_video_library_24, "series")
            );
        }
        if (!settingsStore.sharedPreferences.getBoolean("hide_live", false)) {
            gridItems.add(
                    new MenuItem(words.getCatch_up(), R.drawable.baseline_history_24, "catch_up")
            );
            listItems.add(
                    new MenuItem(words.getCatch_up(), R.drawable.baseline_history_24, "catch_up")
            );
        }

        gridItems.add(
                new MenuItem(words.getSettings(), R.drawable.ic_settings, "settings")
        );
        listItems.add(
                new MenuItem(words.getSettings(), R.drawable.ic_settings, "settings")
        );
        MenuItem petting = new MenuItem(words.getSettings(), R.drawable.baseline_psychology_24, "pettings");

        listItems.add(
                petting
        );
        gridItems.add(
                new MenuItem(words.getReload_portal(), R.drawable.icon_reload, "reload")
        );
        gridItems.add(new MenuItem(words.getAccount(), R.drawable.baseline_psychology_24, "account"));
        MenuItem sports = new MenuItem(words.getSports(), R.drawable.baseline_live_tv_24, "sports");
        gridItems.add(sports);
        listItems.add(sports);
        gridItems.add(new MenuItem(words.getExit(), R.drawable.leftbar_exit, "exit"));

        // On a later call the adapters already exist, so their item lists are replaced and
        // redrawn; on the first call from onCreate both checks fail.
        if (gridAdapter != null) {
            gridAdapter.items = gridItems;
            gridAdapter.notifyDataSetChanged();
        }
        if (listAdapter != null) {
            listAdapter.items = listItems;
            listAdapter.notifyDataSetChanged();
        }

        return new List[]{gridItems, listItems};
    }

    /**
     * Sets currentTag and syncs the list highlight, then shows prebuiltFragment if it can be
     * added; otherwise showCurrentFragment reuses or builds the page for the tag.
     */
    public final void navigateTo(String tag, LiveStreamFragment prebuiltFragment) {
        currentTag = tag;

        if (!tag.equals(listAdapter.selectedKey)) {
            listAdapter.selectedKey = currentTag;
            listAdapter.notifyDataSetChanged();
        }

        if (!addFragment(prebuiltFragment)) {
            showCurrentFragment();
        }

        FutebolChannelHelper.applyPendingAfterNav(this);
    }

    /**
     * Returns false for a null or already-added fragment so the caller can fall back; otherwise it
     * replaces the container content under currentTag and records a back-stack entry with the same
     * name.
     */
    public final boolean addFragment(BaseFragment fragment) {
        if (fragment == null || fragment.isAdded()) return false;

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(
                R.id.fragment_container,
                fragment,
                currentTag
        );
        transaction.addToBackStack(currentTag);

        transaction.commit();
        return true;
    }

    /**
     * Shows the page for currentTag: a fragment already registered under that tag goes back into
     * the container, and otherwise the switch below builds a new one. Each new fragment gets the
     * tag as its "tag" argument and a back-reference to this activity. Unknown tags, including
     * "home" and "pettings", fall to the HomeFragment default.
     */
    public final void showCurrentFragment() {
        BaseFragment fragment;

        // Updates the highlight in the narrow list even when the page itself does not change.
        if (!currentTag.equals(listAdapter.selectedKey)) {
            listAdapter.selectedKey = currentTag;
            listAdapter.notifyDataSetChanged();
        }

        // The reload tag starts a content reload instead of showing a page; onReloadRequested
        // later sets currentTag to "home" and calls back here.
        if (Objects.equals(currentTag, "reload")) {
            reloadRequested = true;
            reloadContent();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // The lookup relies on every transaction in this class using currentTag as the fragment
        // tag, and reusing the fragment keeps its state.
        Fragment frg = fragmentManager.findFragmentByTag(currentTag);
        if (frg != null) {
            fragment = (BaseFragment) frg;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(
                    R.id.fragment_container,
                    fragment,
                    currentTag
            );
            transaction.addToBackStack(currentTag);
            transaction.commit();
        } else {
            switch (currentTag) {
                case "search": {
                    String str = currentTag;
                    SearchFragment searchFragment = new SearchFragment();

                    fragment = searchFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    bundle.putString("search_key", "");
                    searchFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }

                case "series": {
                    String str = currentTag;
                    SeriesListFragment seriesListFragment = new SeriesListFragment();

                    fragment = seriesListFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    seriesListFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }

                case "catch_up": {
                    String str = currentTag;
                    CatchUpFragment catchUpFragment = new CatchUpFragment();

                    fragment = catchUpFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    catchUpFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }

                case "films": {
                    String str = currentTag;
                    MovieListFragment filmsListFragment = new MovieListFragment();

                    fragment = filmsListFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    filmsListFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }

                // Live TV picks a TV or mobile fragment from LocaleHelper.isTvDevice; both get
                // "is_full" false and take the activity through their activity field instead of
                // mainActivity.
                case "live_tv": {
                    String str = currentTag;
                    if (LocaleHelper.isTvDevice(this)) {
                        TvLiveStreamFragment f = new TvLiveStreamFragment();
                        f.activity = this;
                        Bundle b = new Bundle();
                        b.putString("tag", str);
                        b.putBoolean("is_full", false);
                        f.setArguments(b);
                        fragment = f;
                    } else {
                        MobileLiveStreamFragment f = new MobileLiveStreamFragment();
                        f.activity = this;
                        Bundle b = new Bundle();
                        b.putString("tag", str);
                        b.putBoolean("is_full", false);
                        f.setArguments(b);
                        fragment = f;
                    }
                    break;
                }

                case "settings": {
                    String str = currentTag;
                    UpdateFragment settingsFragment = new UpdateFragment();

                    fragment = settingsFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    settingsFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }

                default: {
                    String str = currentTag;
                    HomeFragment homeFragment = new HomeFragment();

                    fragment = homeFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", str);
                    homeFragment.mainActivity = this;

                    fragment.setArguments(bundle);
                    break;
                }
            }

            // A freshly built fragment is not yet added, so this branch runs for each new page;
            // its transaction comes from the FragmentTransactions helper.
            if (!fragment.isAdded()) {
                fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction2 = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);
                transaction2.replace(R.id.fragment_container, fragment, currentTag);
                transaction2.addToBackStack(currentTag);
                transaction2.commit();
            }
        }

        pendingFragmentSwap = false;
    }

    /**
     * Returns whatever occupies the container, cast to BaseFragment; findFragmentById gives null
     * while the container is empty.
     */
    public final BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs FutebolChannelHelper.handleFutebolPendingNav on every key event, then on key-down lets
     * the shown fragment consume the key while the menu is closed. For keys it leaves, LEFT opens
     * the menu when a swap is pending and is swallowed while the menu is open, RIGHT closes an
     * open menu, and UP or DOWN stop at the search or last entry. Menu and Back toggle the menu on
     * key-down; key-up events and unhandled keys go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        FutebolChannelHelper.handleFutebolPendingNav(this);

        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (!menuOpen && getCurrentFragment().isAdded() && getCurrentFragment().handleKeyEvent(keyEvent)) {
                return true;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // isInterceptingBack lets the fragment keep LEFT and RIGHT for its own
                    // navigation; both then fall through to the default dispatch.
                    if (!getCurrentFragment().isInterceptingBack()) {
                        if (pendingFragmentSwap && !menuOpen) {
                            toggleMenu();
                            return true;
                        }
                        if (menuOpen) return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (!getCurrentFragment().isInterceptingBack() && menuOpen) {
                        toggleMenu();
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (lastItemFocused) return true;
                    break;

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (searchFocused) return true;
                    break;

                case KeyEvent.KEYCODE_MENU:
                case KeyEvent.KEYCODE_BACK:
                    toggleMenu();
                    return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Hiding first closes an open menu, so menuOpen is false while the sidebar is gone; showing
     * only restores visibility and leaves the menu collapsed. Any exception from these view calls
     * is ignored.
     */
    public final void setChromeHidden(boolean hidden) {
        try {
            if (hidden) {
                if (menuOpen) toggleMenu();

                sidebarLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);
            } else {
                sidebarLayout.setVisibility(View.VISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Works as a toggle: if a dialog tagged "fragment_account" is present, it goes to
     * FragmentTransactions.removeFragment and nothing new is shown; otherwise a new
     * AccountInfoFragment is shown under that tag.
     */
    public final void openAccount() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = FragmentTransactions.beginTransaction(fm, fm);

        Fragment existing = fm.findFragmentByTag("fragment_account");
        if (existing != null) {
            FragmentTransactions.removeFragment(tx, existing, null, false);
            return;
        }
        AccountInfoFragment dialog = new AccountInfoFragment();

        dialog.mainActivity = this;
        dialog.dismissListener = new AccountDismissListener(25);
        dialog.show(fm, "fragment_account");
    }

    /**
     * Uses the same toggle with the "fragment_exit" tag; the confirm dialog's answer goes through
     * PageCallbacks, built with this activity.
     */
    public final void openExitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager);

        Fragment existing = fragmentManager.findFragmentByTag("fragment_exit");
        if (existing != null) {
            FragmentTransactions.removeFragment(transaction, existing, null, false);
            return;
        }

        ConfirmDialog dialog = ConfirmDialog.newInstance(
                words.getExit(),
                words.getExit_description(),
                words.getStr_yes(),
                words.getNo()
        );
        dialog.callback = new PageCallbacks(12, this);
        dialog.show(fragmentManager, "fragment_exit");
    }

    /**
     * Flips menuOpen first, syncs the selectedKey of the adapter about to be shown, then posts the
     * layout change through a Handler. Closing shows the narrow list at _30sdp width, clears the
     * sidebar's start constraint, centers it and returns focus to the page; opening shows the grid
     * at _100sdp. If currentTag is null the flag still flips but no layout change happens.
     */
    public final void toggleMenu() {
        if (menuOpen) {
            menuOpen = false;

            if (currentTag == null) return;

            if (!currentTag.equals(listAdapter.selectedKey)) {
                listAdapter.selectedKey = currentTag;
                listAdapter.notifyDataSetChanged();
            }

            // Collapse the side menu to its narrow form
            new Handler().postDelayed(() -> {
                menuGrid.setVisibility(View.INVISIBLE);
                menuRecycler.setVisibility(View.VISIBLE);

                TransitionManager.beginDelayedTransition(sidebarLayout, new ChangeBounds());
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) sidebarLayout.getLayoutParams();

                // Width and constraints change inside ChangeBounds transitions on both the sidebar
                // and the root layout, so the resize is animated.
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen._30sdp);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);

                // Only the closing branch clears the sidebar's START constraint; the opening
                // branch reapplies an unchanged clone of the current constraints.
                constraintSet.clear(R.id.data_menu, ConstraintSet.START);

                TransitionManager.beginDelayedTransition(rootLayout, new ChangeBounds());
                constraintSet.applyTo(rootLayout);

                sidebarLayout.setLayoutParams(layoutParams);
                sidebarLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }, 0L);

            // Focus goes back to the page only if it is added and its tag matches currentTag.
            BaseFragment fragment = getCurrentFragment();
            if (fragment != null && fragment.isAdded() && fragment.tag.equals(this.currentTag)) {
                fragment.restoreFocus();
            }
        } else {
            menuOpen = true;

            if (currentTag == null) return;

            // Syncs the grid highlight before the delayed step makes the grid visible; that step
            // waits 100 ms, while the closing step is posted with no delay.
            if (!currentTag.equals(gridAdapter.selectedKey)) {
                gridAdapter.selectedKey = currentTag;
                gridAdapter.notifyDataSetChanged();
            }

            // Expand the side menu to show the labelled grid
            new Handler().postDelayed(() -> {
                menuGrid.setVisibility(View.VISIBLE);
                menuRecycler.setVisibility(View.INVISIBLE);

                TransitionManager.beginDelayedTransition(sidebarLayout, new ChangeBounds());
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) sidebarLayout.getLayoutParams();

                layoutParams.width = getResources().getDimensionPixelSize(R.dimen._100sdp);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);

                TransitionManager.beginDelayedTransition(rootLayout, new ChangeBounds());
                constraintSet.applyTo(rootLayout);

                sidebarLayout.setLayoutParams(layoutParams);
            }, 100L);
        }
    }

    /**
     * Handles one menu item event: clicked is true for a selection and false for a focus change. A
     * click on a new key opens the exit dialog, the account dialog or the sports activity, or sets
     * currentTag and shows its page; catch_up with no MyApp.catchUpCategories only shows a toast.
     * A focus change only updates searchFocused and lastItemFocused, and on TV only while the menu
     * is open.
     */
    public static void handleMenuSelection(MainActivity activity, MenuItem menuItem, Boolean clicked) {
        if (clicked) {
            if (!activity.currentTag.equals(menuItem.key)) {
                if (menuItem.key.equals("catch_up") && MyApp.catchUpCategories.isEmpty()) {
                    Toast.makeText(activity, "No Catch up categories", Toast.LENGTH_SHORT).show();
                } else {
                    if (menuItem.key.equals("exit")) {
                        activity.openExitDialog();
                    } else if (menuItem.key.equals("account")) {
                        activity.openAccount();
                    } else if (menuItem.key.equals("sports")) {
                        ibo.OpenActivity_without_contex("com.renvavo.ibo4k.sport.activity.RTXSport");
                    } else {
                        activity.currentTag = menuItem.key;
                        activity.showCurrentFragment();
                    }
                    // For exit, account and sports currentTag stays the same, so the flags still
                    // describe the page that remains shown; "exit" is the grid's last entry, so it
                    // is the one checked while the menu is open.
                    activity.lastItemFocused = Objects.equals(activity.currentTag, activity.menuOpen ? "exit" : "settings");
                    activity.searchFocused = Objects.equals(activity.currentTag, "search");
                }
            }
            // Any click, even on the current item or the empty catch-up case, collapses an open
            // menu.
            if (activity.menuOpen) activity.toggleMenu();
        } else if (!LocaleHelper.isTvDevice(activity) || activity.menuOpen) {
            activity.lastItemFocused = menuItem.key.equals(activity.menuOpen ? "exit" : "settings");
            activity.searchFocused = menuItem.key.equals("search");
        }
    }

    /**
     * Calls the default back behaviour only when at least two back-stack entries exist, so the
     * first page added is never popped this way. Example: with entries home and films the computed
     * size is 1 and films is popped; with only home it is 0 and nothing happens.
     */
    @Override
    public final void onBackPressed() {
        int size = getSupportFragmentManager().getBackStackEntryCount() - 1;
        if (size < 1) return;

        getSupportFragmentManager().getBackStackEntryAt(size);

        super.onBackPressed();
    }

    /**
     * Selected takes priority over focused for the background, while the white tint depends only
     * on focus. Padding is _13sdp on every side. Example: a selected but unfocused icon gets
     * bg_menu_selected with the text_secondary tint.
     */
    public static void styleMenuIcon(MainActivity activity, ImageView icon, boolean isFocused, boolean isSelected) {
        icon.setBackgroundResource(isSelected ? R.drawable.bg_menu_selected : (isFocused ? R.drawable.bg_menu_focused : R.drawable.bg_menu));
        icon.setColorFilter(ContextCompat.getColor(activity, isFocused ? R.color.white : R.color.text_secondary), PorterDuff.Mode.SRC_IN);
        int px = activity.getResources().getDimensionPixelSize(R.dimen._13sdp);
        icon.setPadding(px, px, px, px);
    }

    /**
     * Called when a reload started by the "reload" tag ends; success is not read, so the loader is
     * hidden and the home page shown either way.
     */
    @Override
    public final void onReloadRequested(boolean success) {
        hideLoader();
        reloadRequested = false;
        currentTag = "home";
        showCurrentFragment();
    }

    /**
     * Gaining window focus is a second trigger, besides key events, for pending navigation from
     * FutebolChannelHelper.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            FutebolChannelHelper.handleFutebolPendingNav(this);
        }
    }


    @Override
    public final void onNothingLoaded() {
    }

    /**
     * Loads the localized words again, resets retryCount, then decides by expiry date. The date is
     * parsed as yyyy-MM-dd; a parse failure leaves expiryTime at 0, which counts as expired unless
     * the account is lifetime. 604800000 ms is seven days.
     */
    @Override
    public final void onAppInfoReceived(AppInfoModel response) {
        WordModels words = LocaleHelper.loadWords(this);
        this.words = words;
        retryCount = 0;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        long expiryTime = 0;
        try {
            Date expiryDate = dateFormatter.parse(response.getExpiredDate());
            if (expiryDate != null) {
                expiryTime = expiryDate.getTime();
            }
        } catch (Exception e) {
        }
        // Example: an expiry three days away gives a positive gap under seven days, so
        // connectToPortal runs; an expiry yesterday gives a negative gap, which shows the expired
        // toast and calls exitApp. More than seven days left, or a lifetime account, leads to the
        // result check below.
        if (expiryTime - new Date().getTime() < 604800000 && !DateTimeUtils.isLifetimeAccount(response)) {
            if (expiryTime - new Date().getTime() > 0 && expiryTime - new Date().getTime() < 604800000) {
                connectToPortal();
            } else {
                Toast.makeText(this, this.words.getAccount_expired(), 0).show();
                exitApp();
            }
        } else if (!response.getResult().isEmpty()) {
            connectToPortal();
        } else {
            showError("", 0, this.words.getNo_playlist_description());
        }
    }

    @Override
    public final void onRequestPrepared(DataRequestBody requestBody) {
    }

    /**
     * Connects to the result at the stored portal index when appInfo holds results and either demo
     * mode is on or the first result's id is not "0". Every other case, including an index past
     * the end of the list, is caught and opens PlaylistActivity, finishing this activity.
     */
    @Override
    public final void connectToPortal() {
        int portalIndex = LocaleHelper.getPortalIndex(this);
        try {
            if (appInfo != null && appInfo.getResult() != null && !appInfo.getResult().isEmpty()) {
                if (DateTimeUtils.isDemoMode() || !appInfo.getResult().get(0).getId().equalsIgnoreCase("0")) {
                    connectToUrl(appInfo.getResult().get(portalIndex));
                } else {
                    throw new Exception();
                }
            } else {
                throw new Exception();
            }
        } catch (Exception e) {
            startActivity(new Intent(this, PlaylistActivity.class));
            finish();
        }
    }

    /**
     * Both loader methods toggle the same GIF view; hideLoader uses GONE, so the view takes no
     * layout space while hidden.
     */
    @Override
    public final void showLoader() {
        ((GifImageView) findViewById(R.id.gifImageView)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoader() {
        ((GifImageView) findViewById(R.id.gifImageView)).setVisibility(View.GONE);
    }

    /**
     * Called from onAppInfoReceived when the account has expired or its date cannot be parsed.
     */
    public final void exitApp() {
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            if (tasks != null && !tasks.isEmpty()) {
                tasks.get(0).setExcludeFromRecents(true);
            }
        }
        finishAndRemoveTask();
    }
}
