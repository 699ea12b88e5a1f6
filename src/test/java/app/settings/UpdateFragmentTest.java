package app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LanguageSelectDialog;
import app.dialog.MultiChoiceDialog;
import app.dialog.PasswordChangeFragment;
import app.dialog.SelectionDialogFragment;
import app.dialog.SubtitleColorFragment;
import app.dialog.SubtitleSettingsFragment;
import app.dialog.UpdateDialogFragment;
import app.player.listeners.MovieListFragment;
import app.player.listeners.MovieListFragmentTest;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.FlagItem;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {

    static int indexOf(List<?> items, String key) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof MenuItem ? ((MenuItem) item).key.equals(key) : ((FlagItem) item).label.equals(key)) {
                return i;
            }
        }
        throw new AssertionError("no entry " + key);
    }

    static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.settle(100);
        Host.click(list, position);
    }

    static UpdateFragment openSettings(MainActivity main) {
        click(main.findViewById(R.id.grid), indexOf(main.listAdapter.items, "settings"));
        Host.settle(300);
        return (UpdateFragment) main.getSupportFragmentManager().findFragmentByTag("settings");
    }

    static <T extends Fragment> T choose(UpdateFragment settings, String label, String tag) {
        click(settings.settingsList, indexOf(settings.menuItems, label));
        @SuppressWarnings("unchecked")
        T dialog = (T) settings.getParentFragmentManager().findFragmentByTag(tag);
        assertNotNull(label + " opened no " + tag, dialog);
        return dialog;
    }

    static void select(UpdateFragment settings, String label, String tag, int option) {
        SelectionDialogFragment dialog = choose(settings, label, tag);
        click(dialog.listView, option);
        dialog.okButton.performClick();
        Host.settle(200);
    }

    @Test
    public void eachEntryOpensItsDialogOrScreenAndStoresItsChoiceUnderTheKeyItsReadersUse() {
        MainActivity main = Host.openMain(0);
        UpdateFragment settings = openSettings(main);
        WordModels words = settings.wordModels;
        SharedPreferences prefs = new AppPreferences(main, 0).sharedPreferences;
        assertEquals(words.getSettings(), settings.titleView.getText().toString());

        select(settings, words.getChangeLayout(), "fragment_layout", 1);
        select(settings, words.getLive_sort(), "fragment_live_sort", 1);
        select(settings, words.getLive_stream_format(), "fragment_live_format", 1);
        select(settings, words.getAllow_protocol(), "fragment_select_player", 1);
        select(settings, words.getExternal_player(), "fragment_external_player", 2);
        select(settings, words.getAutomatic(), "fragment_automation", 2);
        select(settings, words.getTime_format(), "fragment_time_format", 1);
        assertTrue(prefs.getBoolean("is_grid", false));
        assertEquals(1, new AppPreferences(main, 0).getLiveSort());
        assertEquals("m3u8", prefs.getString("live_stream_format", ""));
        assertTrue(prefs.getBoolean("allow_protocol", false));
        assertEquals(2, prefs.getInt("external_player", 0));
        assertEquals(2, new AppPreferences(main, 0).getUpdateInterval());
        assertEquals("HH:mm", iptv.smarters.youtivi.base.helper.LocaleHelper.getTimeFormat(main));

        SelectionDialogFragment sort = choose(settings, words.getLive_sort(), "fragment_live_sort");
        assertEquals(1, sort.selectedIndex);
        sort.cancelButton.performClick();

        click(settings.settingsList, indexOf(settings.menuItems, words.getHide_live()));
        assertFalse(main.gridAdapter.items.stream().anyMatch(item -> ((MenuItem) item).key.equals("live_tv")));
        assertEquals(words.getShow_live(), ((FlagItem) settings.menuItems.get(8)).label);
        click(settings.settingsList, 8);
        assertTrue(main.gridAdapter.items.stream().anyMatch(item -> ((MenuItem) item).key.equals("live_tv")));

        MultiChoiceDialog hide = choose(settings, words.getHide_vod_category(), "fragment_hide_category");
        assertEquals("Action", hide.items[3]);
        click((RecyclerView) hide.getView().findViewById(R.id.list_items), 3);
        hide.getView().findViewById(R.id.btn_ok).performClick();
        Host.settle(200);
        assertEquals(Set.of("Action"), prefs.getStringSet("hidden_categories_1" + new AppPreferences(main, 0).getKeySuffix(), new HashSet<>()));

        AppPreferences store = new AppPreferences(main, 0);
        click(settings.settingsList, indexOf(settings.menuItems, words.getClear_history_channels()));
        assertEquals(words.getNo_recently_channels(), ShadowToast.getTextOfLatestToast());
        store.updateChannel("News One", true, () -> { });
        store.updateChannel("Goal TV", true, () -> { });
        app.dialog.ClearHistoryDialog clear = choose(settings, words.getClear_history_channels(), "fragment_clear_history");
        click((RecyclerView) clear.getView().findViewById(R.id.list_items), 0);
        clear.getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.waitFor(() -> !clear.isAdded(), 5000));
        assertEquals(words.getRecent_channels_removed(), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of((String) clear.items[1]), store.getRecentChannels());
        app.dialog.ClearHistoryDialog rest = choose(settings, words.getClear_history_channels(), "fragment_clear_history");
        click((RecyclerView) rest.getView().findViewById(R.id.list_items), 0);
        rest.getView().findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.waitFor(() -> store.getRecentChannels().isEmpty(), 5000));

        app.dialog.CategorySelectDialog home = choose(settings, words.getHomeVod(), "fragment_home_category");
        click(home.category_list, 4);
        home.ok_button.performClick();
        assertEquals(4, prefs.getInt("home_vod_category" + store.getKeySuffix(), 1));

        click(settings.settingsList, indexOf(settings.menuItems, words.getChange_playlist()));
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("is_home", false));
        click(settings.settingsList, 3);
        assertEquals("com.renvavo.ibo4k.login.activity.login", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(settings.settingsList, indexOf(settings.menuItems, words.getRate_us()));
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        select(settings, words.getSelect_device_type(), "fragment_device_type", 1);
        assertEquals("mobile", new AppPreferences(main, 0).getDeviceType());
    }

    private static void toggleAction(MainActivity main) {
        UpdateFragment settings = (UpdateFragment) Host.openMenu(main, "settings");
        MultiChoiceDialog hide = choose(settings, settings.wordModels.getHide_vod_category(), "fragment_hide_category");
        assertEquals("Action", hide.items[3]);
        click((RecyclerView) hide.getView().findViewById(R.id.list_items), 3);
        hide.getView().findViewById(R.id.btn_ok).performClick();
        Host.settle(200);
    }

    private static List<String> movieCategories(MainActivity main) {
        MovieListFragment movies = (MovieListFragment) Host.openMenu(main, "films");
        assertTrue(Host.waitFor(() -> movies.getView() != null, 5000));
        return MovieListFragmentTest.texts(movies.binding.leftGrid, R.id.titleText);
    }

    @Test
    public void aHiddenMovieCategoryIsLeftOutOfMoviesUntilItIsShownAgain() {
        MainActivity main = Host.openMain(0);
        toggleAction(main);
        assertEquals(List.of("Resume to watch", "All", "Favorite", "Drama", "Adult Movies"), movieCategories(main));
        toggleAction(main);
        assertEquals(List.of("Resume to watch", "All", "Favorite", "Action", "Drama", "Adult Movies"), movieCategories(main));
    }

    @Test
    public void theChosenLanguagesWordsAreUsedAfterwardsAndTheSubtitleLookIsStored() {
        AppCompatActivity splash = (AppCompatActivity) Host.launch();
        Host.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("fragment_activation") != null, 10000);
        shadowOf(splash).clearNextStartedActivities();
        MainActivity main = Host.openMain(0);
        UpdateFragment settings = openSettings(main);

        LanguageSelectDialog language = choose(settings, settings.wordModels.getChange_language(), "fragment_language");
        assertEquals(0, language.selectedIndex);
        click(language.languageList, 1);
        language.okButton.performClick();
        Host.settle(300);
        assertEquals("pt", new AppPreferences(main, 0).getLanguageCode());
        assertEquals("Configurações", settings.titleView.getText().toString());
        assertEquals("Mudar idioma", ((FlagItem) settings.menuItems.get(4)).label);
        assertTrue(main.listAdapter.items.stream().anyMatch(item -> ((MenuItem) item).label.equals("Configurações")));

        SubtitleSettingsFragment subtitles = choose(settings, "Legendas", "fragment_subtitle_setting");
        assertEquals("20pt", subtitles.sizeValueView.getText().toString());
        subtitles.sizeIncreaseButton.performClick();
        subtitles.textColorOption.performClick();
        Host.settle(300);
        SubtitleColorFragment colors = (SubtitleColorFragment) subtitles.getChildFragmentManager().findFragmentByTag("fragment_subtitle_color");
        click(colors.colorGrid, 2);
        colors.okButton.performClick();
        Host.settle(200);
        subtitles.getView().findViewById(R.id.btn_ok).performClick();
        Host.settle(200);
        AppPreferences prefs = new AppPreferences(main, 0);
        assertEquals(22, prefs.getSubtitleTextSize());
        assertEquals("#FFFF00", prefs.getSubtitleTextColor());
        assertEquals("#00000000", prefs.getSubtitleBackgroundColor());

    }

    @Test
    public void theParentalPinChangeChecksEachFieldThenSavesTheNewPinOnThePanel() {
        MainActivity main = Host.openMain(0);
        UpdateFragment settings = openSettings(main);
        WordModels words = settings.wordModels;
        String mac = new AppPreferences(main, 0).getMacAddress();

        PasswordChangeFragment pin = choose(settings, words.getParent_control(), "fragment_parent");
        pin.okButton.performClick();
        assertEquals(words.getParent_pass_cant_empty(), pin.parentPassField.getError());
        pin.parentPassField.setText("0000");
        pin.okButton.performClick();
        assertEquals(words.getNew_pass_cant_empty(), pin.newPassField.getError());
        pin.newPassField.setText("12");
        pin.okButton.performClick();
        assertEquals(words.getNew_pass_length(), pin.newPassField.getError());
        pin.newPassField.setText("1234");
        pin.okButton.performClick();
        assertEquals(words.getConfirm_pass_cant_empty(), pin.confirmPassField.getError());
        pin.parentPassField.setText("1111");
        pin.confirmPassField.setText("1234");
        pin.parentPassField.setError(null);
        pin.okButton.performClick();
        assertEquals(words.getPass_incorrect(), pin.parentPassField.getError());
        pin.parentPassField.setText("0000");
        pin.confirmPassField.setText("4321");
        pin.okButton.performClick();
        assertEquals(words.getConfirm_pass_not_matched(), pin.confirmPassField.getError());
        assertFalse(StubServers.panel.requests.stream().anyMatch(r -> r.startsWith("POST /parent_control")));

        pin.confirmPassField.setText("1234");
        pin.okButton.performClick();
        assertTrue(Host.waitFor(() -> !pin.isAdded(), 10000));
        assertEquals("1234", StubServers.panel.pin(mac));
        assertEquals("1234", new AppPreferences(main, 0).getParentalPin());
        assertEquals(words.getParent_pass_changed(), ShadowToast.getTextOfLatestToast());

        PasswordChangeFragment again = choose(settings, words.getParent_control(), "fragment_parent");
        again.parentPassField.setText("1234");
        again.newPassField.setText("abcd");
        again.confirmPassField.setText("abcd");
        again.okButton.performClick();
        assertTrue(Host.waitFor(() -> StubServers.panel.requests.stream().filter(r -> r.startsWith("POST /parent_control")).count() == 2, 10000));
        Host.settle(500);
        assertTrue(again.isAdded());
        assertEquals("1234", StubServers.panel.pin(mac));
        assertEquals("1234", new AppPreferences(main, 0).getParentalPin());
    }

    @Test
    public void aNewerPanelVersionIsDownloadedOrOpensThePlayStoreForThePlayInstalledAppAndTheSameVersionIsUpToDate() throws Exception {
        MainActivity main = Host.openMain(0);
        UpdateFragment settings = openSettings(main);
        WordModels words = settings.wordModels;

        UpdateDialogFragment update = choose(settings, words.getUpdate_now(), "fragment_update");
        assertEquals(words.getNew_software_update_available(), update.messageView.getText().toString());
        assertEquals(words.getUpdate_now(), update.positiveButton.getText().toString());
        update.positiveButton.performClick();
        assertTrue(Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(StubServers.panel.requests.contains("GET /apk/youtivi.apk"));
        byte[] apk = new byte[4];
        main.getContentResolver().openInputStream(install.getData()).read(apk);
        assertArrayEquals(new byte[]{'P', 'K', 5, 6}, apk);

        main.getPackageManager().setInstallerPackageName(main.getPackageName(), "com.android.vending");
        update.positiveButton.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        update.negativeButton.performClick();

        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.1";
        UpdateDialogFragment upToDate = choose(settings, words.getUpdate_now(), "fragment_update");
        assertEquals(words.getApp_is_up_to_date(), upToDate.messageView.getText().toString());
        upToDate.positiveButton.performClick();
        Host.settle(200);
        assertFalse(upToDate.isAdded());
        assertEquals(1, StubServers.panel.requests.stream().filter(r -> r.equals("GET /apk/youtivi.apk")).count());
    }
}
