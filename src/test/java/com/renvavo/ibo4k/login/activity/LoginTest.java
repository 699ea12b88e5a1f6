package com.renvavo.ibo4k.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvavo.ibo4k.twake.XUtilits;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.SplashActivity;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
public class LoginTest {

    private static PlaylistActivity playlists(int count) {
        PlaylistActivity playlists = Host.start(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        assertTrue(Host.waitFor(() -> playlists.playlists.size() == count, 10000));
        return playlists;
    }

    private static login openLogin() {
        PlaylistActivity playlists = playlists(3);
        playlists.findViewById(R.id.btn_playlist_login).performClick();
        return (login) Host.follow(playlists);
    }

    private static List<Map<String, String>> panelPlaylists(login screen) {
        return StubServers.panel.playlists(screen.getmac());
    }

    private static void restarted(login screen) {
        assertTrue(Host.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void credentialsAreCheckedWithTheProviderSavedOnThePanelAndThenLoaded() {
        login screen = openLogin();
        screen.usernameInput.setText("tester");
        screen.passwordInput.setText("wrong");
        screen.loginbtn.performClick();
        assertTrue(Host.waitFor(() -> ShadowToast.showedToast("Invalid username/password or account has expired."), 10000));

        screen.passwordInput.setText("pass123");
        screen.loginbtn.performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ed_text) != null, 10000));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_ed_text)).setText("Living Room");
        name.findViewById(R.id.dialog_dialogButtonOK).performClick();

        restarted(screen);
        assertTrue(ShadowToast.showedToast("Playlist Living Room added"));
        assertTrue(StubServers.panel.requests.stream().anyMatch(r -> r.startsWith("GET /save_playlist.php?") && r.contains("uuid=srv-1")
                && r.contains("name=Living+Room") && r.contains("uname=tester") && r.contains("pword=pass123")));
        assertEquals(StubServers.xtream.playlistUrl(), panelPlaylists(screen).get(3).get("url"));

        PlaylistActivity playlists = playlists(4);
        assertEquals("Living Room", playlists.playlists.get(3).getName());
        Host.click(playlists.playlistList, 3);
        Host.click(playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect").getView().findViewById(R.id.connect_options), 0);
        assertTrue(Host.waitFor(() -> shadowOf(playlists).peekNextStartedActivity() != null, 20000));
        assertEquals(MainActivity.class.getName(), shadowOf(playlists).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPasswordWithAnAmpersandPlusHashAndSpaceIsAccepted() {
        login screen = openLogin();
        screen.usernameInput.setText("guest");
        screen.passwordInput.setText("p&ss +#1");
        screen.loginbtn.performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ed_text) != null, 10000));
    }

    @Test
    public void theQrCodeShowsTheAddAddressAndPollingPicksUpAPlaylistAddedOnThePanel() throws Exception {
        login screen = openLogin();
        screen.mLoginQR.performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        String address = StubServers.panel.url() + "playlist/add.php/" + XUtilits.getData(screen, "QRTAG");
        ImageView image = qr.findViewById(R.id.login_or_myqr);
        assertTrue(Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals(address, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());

        HttpURLConnection phone = (HttpURLConnection) new URL(address).openConnection();
        phone.setDoOutput(true);
        phone.getOutputStream().write("username=tester&password=pass123".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, phone.getResponseCode());

        assertTrue(Host.waitFor(() -> screen.usernameInput.getText().toString().equals("tester"), 25000));
        restarted(screen);
        assertEquals("pass123", screen.passwordInput.getText().toString());
        assertTrue(StubServers.panel.requests.contains("GET /" + address.substring(StubServers.panel.url().length()) + "?delete"));
        assertEquals("Playlist4", panelPlaylists(screen).get(3).get("name"));
        assertEquals(StubServers.xtream.playlistUrl(), panelPlaylists(screen).get(3).get("url"));
    }
}
