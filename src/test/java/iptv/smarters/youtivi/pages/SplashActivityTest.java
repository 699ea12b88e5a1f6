package iptv.smarters.youtivi.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ActivationFragment;

import com.renvavo.ibo4k._PanelURL;

import dialog.ConfirmDialog;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static ActivationFragment activation(Activity activity) {
        return (ActivationFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("fragment_activation");
    }

    private static long deviceInfoRequests() {
        return StubServers.panel.requests.stream().filter(r -> r.startsWith("POST /device_info")).count();
    }

    private static ActivationFragment waitForActivation(Activity activity, ActivationFragment previous) {
        assertTrue(Host.waitFor(() -> activation(activity) != null && activation(activity) != previous
                && activation(activity).getView() != null, 10000));
        return activation(activity);
    }

    @Test
    public void theRefusedLicenceShowsTheExpiredDialogAndBackAsksBeforeExiting() {
        Activity splash = Host.launch();
        ActivationFragment dialog = waitForActivation(splash, null);

        String mac = new AppPreferences(splash, 0).getMacAddress();
        assertEquals(1, deviceInfoRequests());
        assertEquals(_PanelURL.expire_note, dialog.urlValueView.getText().toString());
        assertEquals(((SplashActivity) splash).wordModel.getTv_mac_expired(), dialog.nameValueView.getText().toString());
        assertEquals(mac, dialog.addressValueView.getText().toString());

        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle(200);
        ConfirmDialog exit = (ConfirmDialog) ((AppCompatActivity) splash).getSupportFragmentManager().findFragmentByTag("fragment_exit");
        exit.yesButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backWhileTheAppInfoIsLoadingGoesToThePlaylists() {
        Activity splash = Host.launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashGif).getVisibility());

        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(PlaylistActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theActivationDialogShowsTheDeviceKeyReloadsAndOpensTheLogin() {
        Activity splash = Host.launch();
        ActivationFragment dialog = waitForActivation(splash, null);
        String mac = new AppPreferences(splash, 0).getMacAddress();
        assertEquals(StubServers.panel.deviceKey(mac), dialog.deviceKeyValueView.getText().toString());

        dialog.reloadButton.performClick();
        ActivationFragment reloaded = waitForActivation(splash, dialog);
        assertEquals(2, deviceInfoRequests());
        assertEquals(_PanelURL.expire_note, reloaded.urlValueView.getText().toString());

        reloaded.primaryButton.performClick();
        assertEquals("com.renvavo.ibo4k.login.activity.login", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theActivationDialogsExitQuits() {
        Activity splash = Host.launch();
        waitForActivation(splash, null).cancelButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePanelsBrandingIsStoredAndAppliedToTheScreen() {
        Activity splash = Host.launch();
        waitForActivation(splash, null);
        ImageView background = splash.findViewById(R.id.image_bg);
        assertTrue(Host.waitFor(() -> background.getDrawable() != null && ((ImageView) splash.findViewById(R.id.logo_image)).getDrawable() != null, 10000));

        assertTrue(StubServers.panel.requests.contains("GET /branding.php"));
        assertEquals(StubServers.panel.url() + "images/logo.png",
                splash.getSharedPreferences("app_branding_prefs", Context.MODE_PRIVATE).getString("app_logo", ""));
        View overlay = splash.findViewById(R.id.branding_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(0x99000000, ((android.graphics.drawable.ColorDrawable) overlay.getBackground()).getColor());

        Activity playlists = Host.start(new Intent(splash, PlaylistActivity.class));
        assertTrue(Host.waitFor(() -> ((ImageView) playlists.findViewById(R.id.image_bg)).getDrawable() != null
                && ((ImageView) playlists.findViewById(R.id.logo_image)).getDrawable() != null, 10000));
        assertEquals(View.VISIBLE, playlists.findViewById(R.id.branding_overlay).getVisibility());
    }
}
