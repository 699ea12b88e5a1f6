package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.AppInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class ActivationPaymentTest {

    @Test
    public void payingThroughPlayBillingLeavesTheAccountUnpaidUnlessThePanelConfirms() {
        AppCompatActivity splash = (AppCompatActivity) Host.launch();
        assertTrue(Host.waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("fragment_activation") != null
                && splash.getSupportFragmentManager().findFragmentByTag("fragment_activation").getView() != null, 10000));
        ActivationFragment dialog = (ActivationFragment) splash.getSupportFragmentManager().findFragmentByTag("fragment_activation");
        AppPreferences prefs = new AppPreferences(splash, 0);
        assertEquals(View.VISIBLE, dialog.payButton.getVisibility());
        assertEquals(dialog.words.getPay_with_google_pay(), dialog.payButton.getText().toString());

        dialog.payButton.performClick();
        assertTrue(Host.waitFor(() -> dialog.licenseChecker.serviceConnected, 5000));
        Host.settle(300);
        assertTrue(StubServers.panel.payments.isEmpty());

        BillingClient.deliverTestPurchase("another_product", "token-0");
        Host.settle(300);
        assertTrue(StubServers.panel.payments.isEmpty());

        BillingClient.deliverTestPurchase("lifetime", "token-1");
        assertTrue(Host.waitFor(() -> StubServers.panel.payments.size() == 3, 10000));
        Host.settle(500);
        assertEquals(3, StubServers.panel.payments.size());
        assertTrue(StubServers.panel.payments.get(0).contains("\"price\":\"7.99\""));
        assertTrue(StubServers.panel.payments.get(0).contains(prefs.getMacAddress()));
        AppInfoModel info = prefs.getAppInfo();
        assertEquals(0, info.getIs_trial());
        assertEquals(View.VISIBLE, dialog.payButton.getVisibility());
        assertEquals(_PanelURL.expire_note, dialog.urlValueView.getText().toString());
    }
}
