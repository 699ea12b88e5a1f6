package iptv.smarters.youtivi.pages.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AddPlaylistFragment;
import app.dialog.ConfirmDialogFragment;

import crash.CrashReporter;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    private static String provider() {
        return StubServers.xtream.url().replaceAll("/$", "");
    }

    private static PlaylistActivity open() {
        PlaylistActivity playlists = Host.start(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        assertTrue(Host.waitFor(() -> playlists.playlists.size() == 3, 10000));
        return playlists;
    }

    private static List<Map<String, String>> panelPlaylists(PlaylistActivity playlists) {
        return StubServers.panel.playlists(playlists.prefs.getMacAddress());
    }

    private static void option(PlaylistActivity playlists, int item, int option) {
        Host.click(playlists.playlistList, item);
        RecyclerView options = playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect").getView().findViewById(R.id.connect_options);
        Host.click(options, option);
    }

    private static AddPlaylistFragment addDialog(PlaylistActivity playlists) {
        Host.settle(100);
        return (AddPlaylistFragment) playlists.getSupportFragmentManager().findFragmentByTag("fragment_add");
    }

    private static void submit(AddPlaylistFragment add, String name, String link, String username, String password) {
        add.playlistNameInput.setText(name);
        add.m3uLinkInput.setText(link);
        add.usernameInput.setText(username);
        add.passwordInput.setText(password);
        ShadowToast.reset();
        add.submitButton.performClick();
    }

    private static void refused(String message) {
        assertTrue(message, Host.waitFor(() -> ShadowToast.showedToast(message), 10000));
    }

    private static void saved(AddPlaylistFragment add) {
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null, 10000));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(add.strings.getStr_playlist_uploaded_successfully(), ((TextView) success.findViewById(2131428327)).getText().toString());
        success.findViewById(R.id.btn_ok).performClick();
        Host.settle(100);
    }

    private static long saves() {
        return StubServers.panel.requests.stream().filter(r -> r.equals("POST /playlist_save")).count();
    }

    @Test
    public void theDevicesPlaylistsAreListedWithMacAndKeyAndTheChosenOneOpens() {
        PlaylistActivity playlists = open();
        String mac = playlists.prefs.getMacAddress();

        assertEquals(mac, playlists.userText.getText().toString());
        assertEquals(StubServers.panel.deviceKey(mac), playlists.passText.getText().toString());
        assertEquals("Tester Protected", ((TextView) playlists.playlistList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name)).getText().toString());

        option(playlists, 1, 0);

        assertTrue(Host.waitFor(() -> shadowOf(playlists).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(playlists).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, playlists.prefs.sharedPreferences.getInt("playlist_index", -1));
    }

    @Test
    public void anXtreamPlaylistIsCheckedWithTheProviderBeforeTheTabSavesItOnThePanel() {
        PlaylistActivity playlists = open();
        playlists.findViewById(R.id.btn_playlist_add).performClick();
        AddPlaylistFragment add = addDialog(playlists);

        submit(add, "", "", "", "");
        refused(add.strings.getPut_m3u_link());
        assertEquals("Playlist4", add.playlistNameInput.getText().toString());
        submit(add, "My Line", provider(), "", "");
        refused(add.strings.getPut_username());
        submit(add, "My Line", provider(), "tester", "");
        refused(add.strings.getPut_password());
        submit(add, "My Line", provider(), "tester", "wrong");
        refused(add.strings.getPlaylist_is_not_working());
        assertEquals(0, saves());

        submit(add, "My Line", provider(), "tester", "pass123");
        saved(add);

        Map<String, String> stored = panelPlaylists(playlists).get(3);
        assertEquals("My Line", stored.get("name"));
        assertEquals(provider() + "/get.php?username=tester&password=pass123&output=ts&type=m3u_plus", stored.get("url"));
        assertTrue(Host.waitFor(() -> playlists.playlists.size() == 4, 10000));
        assertEquals("My Line", playlists.playlists.get(3).getName());
        assertFalse(playlists.dialogVisible);
    }

    @Test
    public void theM3uTabRefusesABadOrUnreachableAddressAndSavesAWorkingOne() {
        PlaylistActivity playlists = open();
        playlists.findViewById(R.id.btn_playlist_add).performClick();
        AddPlaylistFragment add = addDialog(playlists);
        add.tabLayout.getTabAt(1).select();
        assertFalse(add.usernameInput.isShown());

        submit(add, "Films", "not an address", "", "");
        refused(add.strings.getPlaylist_is_not_working());
        submit(add, "Films", "http://127.0.0.1:1/list.m3u", "", "");
        refused(add.strings.getPlaylist_is_not_working());
        submit(add, "Films", provider() + "/get.php?username=tester", "", "");
        refused(add.strings.getPlaylist_is_not_working());
        submit(add, "Films", "myhost.tv/get.php?user=tester&pass=secret9", "", "");
        refused(add.strings.getPlaylist_is_not_working());
        assertTrue(Host.waitFor(() -> CrashReporter.getInstance().core.messages.contains("Malformed playlist url: myhost.tv/get.php"), 5000));
        assertEquals(0, saves());

        submit(add, "Films", provider() + "/playlist/tester/pass123/m3u", "", "");
        saved(add);

        assertEquals(provider() + "/playlist/tester/pass123/m3u", panelPlaylists(playlists).get(3).get("url"));
        assertNull(playlists.getSupportFragmentManager().findFragmentByTag("fragment_add"));
    }

    @Test
    public void playlistsAreEditedAndDeletedOnThePanelButAProtectedOneIsKept() {
        PlaylistActivity playlists = open();

        option(playlists, 0, 1);
        AddPlaylistFragment edit = addDialog(playlists);
        assertEquals(edit.strings.getStr_edit_playlist(), edit.titleView.getText().toString());
        assertEquals(provider(), edit.m3uLinkInput.getText().toString());
        assertEquals("tester", edit.usernameInput.getText().toString());
        assertEquals("pass123", edit.passwordInput.getText().toString());
        submit(edit, "Renamed", provider(), "tester", "pass123");
        saved(edit);
        assertEquals("1", panelPlaylists(playlists).get(0).get("id"));
        assertEquals("Renamed", panelPlaylists(playlists).get(0).get("name"));

        option(playlists, 1, 2);
        ((ConfirmDialogFragment) playlists.getSupportFragmentManager().findFragmentByTag("fragment_delete")).yesButton.performClick();
        assertTrue(Host.waitFor(() -> playlists.playlists.size() == 2, 10000));
        assertEquals("Tester Protected", playlists.playlists.get(1).getName());
        assertEquals(2, panelPlaylists(playlists).size());

        ShadowToast.reset();
        option(playlists, 1, 1);
        assertNull(playlists.getSupportFragmentManager().findFragmentByTag("fragment_add"));
        assertEquals(playlists.wordModel.getPlaylist_protected(), ShadowToast.getTextOfLatestToast());
        option(playlists, 1, 2);
        ((ConfirmDialogFragment) playlists.getSupportFragmentManager().findFragmentByTag("fragment_delete")).yesButton.performClick();
        assertTrue(Host.waitFor(() -> StubServers.panel.requests.stream().filter(r -> r.startsWith("POST /device_info")).count() == 4, 10000));
        assertEquals(2, panelPlaylists(playlists).size());
        assertEquals("Tester Protected", playlists.playlists.get(1).getName());
    }
}
