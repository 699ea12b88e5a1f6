package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.UpdateFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.FlagItem;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoFragmentTest {

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.settle(100);
        Host.click(list, position);
    }

    private static <T> T openMenuEntry(MainActivity main, String key, String tag) {
        main.toggleMenu();
        Host.settle(300);
        RecyclerView menu = main.findViewById(R.id.list);
        List<?> items = main.gridAdapter.items;
        int position = 0;
        while (!((MenuItem) items.get(position)).key.equals(key)) {
            position++;
        }
        click(menu, position);
        Host.settle(300);
        @SuppressWarnings("unchecked")
        T found = (T) main.getSupportFragmentManager().findFragmentByTag(tag);
        return found;
    }

    private static void addXtreamPlaylist(UpdateFragment settings, MainActivity main, String password) {
        click(settings.settingsList, 0);
        AddPlaylistFragment add = (AddPlaylistFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_add");
        add.m3uLinkInput.setText(StubServers.xtream.url().replaceAll("/$", ""));
        add.usernameInput.setText("tester");
        add.passwordInput.setText(password);
        add.submitButton.performClick();
    }

    @Test
    public void theAccountShowsTheDeviceLicenceAndTheProvidersAccountOnceItsLoginWasChecked() {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).setDeviceType("mobile");
        MainActivity main = Host.openMain(0);
        AppPreferences prefs = new AppPreferences(main, 0);
        String expired = prefs.getAppInfo().getExpiredDate();

        UpdateFragment settings = openMenuEntry(main, "settings", "settings");
        click(settings.settingsList, settings.menuItems.indexOf(settings.menuItems.stream()
                .filter(item -> ((FlagItem) item).label.equals(settings.wordModels.getHide_series())).findFirst().get()));
        assertEquals("account", ((MenuItem) main.gridAdapter.items.get(7)).key);
        AccountInfoFragment account = openMenuEntry(main, "account", "fragment_account");
        WordModels words = account.words;
        assertEquals(words.getAccount(), account.accountSection.getText().toString());
        assertEquals(expired, account.expValue.getText().toString());
        assertEquals(expired, account.expireDateValue.getText().toString());
        assertEquals(words.getFree_trial(), account.statusValue.getText().toString());
        assertEquals(StubServers.panel.deviceKey(prefs.getMacAddress()), account.deviceKeyValue.getText().toString());
        assertEquals(View.GONE, account.payButton.getVisibility());
        assertEquals("", account.usernameValue.getText().toString());
        account.getView().performClick();
        Host.settle(200);
        assertFalse(account.isAdded());

        addXtreamPlaylist(settings, main, "wrong");
        assertTrue(Host.waitFor(() -> words.getPlaylist_is_not_working().equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertNull(prefs.getLoginModel());
        main.getSupportFragmentManager().findFragmentByTag("fragment_add").getView().findViewById(R.id.btn_cancel).performClick();
        Host.settle(200);

        addXtreamPlaylist(settings, main, "pass123");
        assertTrue(Host.waitFor(() -> prefs.getLoginModel() != null, 10000));
        AccountInfoFragment provider = openMenuEntry(main, "account", "fragment_account");
        assertEquals("tester", provider.usernameValue.getText().toString());
        assertEquals("0", provider.activeValue.getText().toString());
        assertEquals("2", provider.maxConnectionsValue.getText().toString());
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 365L * 86400000L));
        assertEquals(expiry, provider.panelExpValue.getText().toString());
    }
}
