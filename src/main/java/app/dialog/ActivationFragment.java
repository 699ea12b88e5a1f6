/*
 * Shows an activation dialog with the device's name, URL, address and stored device key, plus
 * buttons to continue, cancel, reload, copy values and pay. onCreateView reads preferences and app
 * info, fills the views and wires each control to an ActionClickListener code that calls back into
 * this fragment's fields. Payment goes out through RequestSender with request code 4000.
 * onPaymentResponse then either records the app as paid in app info and preferences, or resends
 * while retryCount stays below 3. The caller sets name, url, loginState and controller before use;
 * context may be supplied or is taken from the activity.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.renvavo.ibo4k._PanelURL;

import iptv.smarters.youtivi.base.helper.ActionCallback;

import iptv.smarters.youtivi.base.HostActivity;

import utils.DateTimeUtils;
import codec.StringCodec;
import callbacks.PaymentListener;
import app.controllers.DialogController;
import network.RequestSender;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.base.helper.StatusChecker;
import iptv.smarters.youtivi.branding.BrandingHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.WordModels;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationFragment extends DialogFragment implements PaymentListener {

    public DialogController controller;

    public String name;

    public String url;

    public AppPreferences preferences;

    public Context context;

    public TextView urlValueView;

    public TextView nameValueView;

    public TextView addressValueView;

    public TextView deviceKeyValueView;

    public TextView deviceKeyLabelView;

    public Button primaryButton;

    public Button cancelButton;

    public Button reloadButton;

    public Button payButton;

    public TextView macAddressView;

    public AppInfoModel appInfo;

    public StatusChecker licenseChecker;
    /**
     * When -1, the primary button is labelled Exit; any other value keeps the Continue label.
     */
    public int loginState = 0;
    public WordModels words = new WordModels();
    /**
     * Counts payment sends; onPaymentResponse compares it against 3 to limit resends.
     */
    public int retryCount = 0;

    /**
     * Builds several tokens from the device id, app key, version name and current time, each
     * passed through StringCodec with line breaks removed, plus a body from the payment key, price
     * and app key. The URL is the payment template with its %s% placeholder replaced by the pay
     * path from app info.
     */
    public final void sendPaymentRequest() {
        String str = preferences.getAppKey() + "_" + MyApp.versionName;
        long currentTimeMillis = System.currentTimeMillis();
        String encrypt = StringCodec.encode(DateTimeUtils.getDeviceId(getContext()) + currentTimeMillis + 2L * currentTimeMillis).replaceAll("[\\n\\r]", "");
        String appToken = StringCodec.encode(DateTimeUtils.getDeviceId(getContext()) + "___" + str).replaceAll("[\\n\\r]", "");
        String timedAppToken = StringCodec.encode(DateTimeUtils.getDeviceId(getContext()) + "___" + str + "__" + currentTimeMillis).replaceAll("[\\n\\r]", "");
        String timedDeviceToken = StringCodec.encode(DateTimeUtils.getDeviceId(getContext()) + currentTimeMillis).replaceAll("[\\n\\r]", "");
        String deviceToken = StringCodec.encode(DateTimeUtils.getDeviceId(getContext())).replaceAll("[\\n\\r]", "");
        String rawDeviceToken = StringCodec.encodeRaw(DateTimeUtils.getDeviceId(getContext())).replaceAll("[\\n\\r]", "");
        String platform = StringCodec.stringBuilds(DateTimeUtils.getPaymentKey(getContext()), appInfo.getPrice(), this.preferences.getAppKey());
        // Request code 4000 is the value onPaymentResponse checks before accepting the reply.
        RequestSender.send(this, 4000, new DataRequestBody(platform), AdultIds.paymentUrl.replace("%s%", appInfo.getPay().getPath()), encrypt, appToken, timedAppToken, timedDeviceToken, deviceToken, rawDeviceToken);
        // Counted per send. Starting from 0, the first call leaves 1; failed replies then resend
        // at 1 and 2, and a failure at 3 stops.
        retryCount++;
    }

    @Override
    public final void onPaymentResponse(DataRequestBody dataRequestBody, int i) {
        try {
            // A null body, another request code or missing data skips everything, including the
            // retry path.
            if (dataRequestBody != null && i == 4000 && dataRequestBody.getData() != null) {
                String str = StringCodec.decode(dataRequestBody.getData());
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Only a status of true, in any letter case, counts as paid. Any other status,
                    // bad JSON, or an exception while decoding ends in the outer catch, which may
                    // resend.
                    if (!jSONObject.has("status") || !jSONObject.getString("status").equalsIgnoreCase("true")) {
                        throw new RuntimeException(new Exception());
                    }
                    // Marks the stored app info as paid. Trial state 2 also keeps the pay button
                    // hidden on later opens, through the check in onCreateView.
                    this.appInfo.setIs_trial(2);
                    this.appInfo.setIs_google_pay(true);
                    AppPreferences appPreferences = this.preferences;
                    SharedPreferences.Editor edit = ((SharedPreferences) appPreferences.sharedPreferences).edit();
                    // Sets the is_changed flag before the updated app info is saved.
                    edit.putBoolean("is_changed", true);
                    edit.apply();
                    this.preferences.saveAppInfo(this.appInfo);
                    this.payButton.setVisibility(View.GONE);
                    // Lets the host activity refresh with the new app info when one is attached.
                    ContentLoader contentLoader = (ContentLoader) getActivity();
                    if (contentLoader != null) {
                        contentLoader.updateAppInfo(this.appInfo);
                    }
                } catch (JSONException unused) {
                    throw new RuntimeException(new Exception());
                }
            }
        } catch (Exception unused2) {
            int i2 = this.retryCount;
            if (i2 < 3) {
                sendPaymentRequest();
            }
        }
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dia_activation, rootView, false);

        // A caller-supplied context wins; otherwise the attached activity is used, and with
        // neither the inflated layout is returned unfilled.
        if (context == null) {
            context = getActivity();
        }

        if (context == null) {
            return view;
        }

        preferences = new AppPreferences(context, 0);
        words = LocaleHelper.loadWords(context);
        appInfo = preferences.getAppInfo();
        urlValueView = view.findViewById(R.id.message);
        nameValueView = view.findViewById(R.id.nameValueView);
        addressValueView = view.findViewById(R.id.addressValueView);
        deviceKeyValueView = view.findViewById(R.id.deviceKeyValueView);
        deviceKeyLabelView = view.findViewById(R.id.deviceKeyLabel);
        primaryButton = view.findViewById(R.id.btn_continue);
        reloadButton = view.findViewById(R.id.btn_reload);
        cancelButton = view.findViewById(R.id.btn_cancel);
        macAddressView = view.findViewById(R.id.macTitle);
        payButton = (Button) view.findViewById(R.id.btn_pay);
        TextView qr_txt = (TextView) view.findViewById(R.id.qr_txt);
        qr_txt.setText(_PanelURL.QRtext);

        primaryButton.setText(words.getStr_continue());
        cancelButton.setText(words.getCancel());
        deviceKeyLabelView.setText(words.getDevice_key());

        if (loginState == -1) {
            if (LocaleHelper.isTablet(context)) {
                primaryButton.setText(words.getOk());
            } else {
                primaryButton.setText(words.getOpen_website());
            }
        }
        payButton.setText(words.getPay_with_google_pay());
        reloadButton.setText(words.getReload());

        ImageView logoView = view.findViewById(R.id.image_logo);
        ImageView imageLogo = view.findViewById(R.id.edit_name_btn);
        ImageView addressLogo = view.findViewById(R.id.edit_address_btn);
        // The two copy icons use codes 4 (address) and 5 (device key); see ActionClickListener.
        addressLogo.setOnClickListener(new ActionClickListener(this, 4));
        imageLogo.setOnClickListener(new ActionClickListener(this, 5));

        nameValueView.setText(name);
        urlValueView.setText(url);

        addressValueView.setText(preferences.getMacAddress());
        // Stays empty when the key is absent or reading the preference throws.
        String deviceKey = "";
        try {
            deviceKey = ((SharedPreferences) preferences.sharedPreferences).getString("device_key", "");
        } catch (Exception e) {
        }
        deviceKeyValueView.setText(deviceKey);

        macAddressView.setText(words.getMac_address());


        // Runs after the tablet/phone choice above, so for loginState -1 the button ends up
        // reading Exit.
        if (loginState == -1) {
            primaryButton.setText(words.getExit());
        }
        primaryButton.setOnClickListener(new ActionClickListener(this, 0));

        cancelButton.setOnClickListener(new ActionClickListener(this, 1));
        reloadButton.setOnClickListener(new ActionClickListener(this, 2));

        primaryButton.requestFocus();
        // Built before the pay button is wired, since code 3 calls check on this checker.
        licenseChecker = new StatusChecker(getActivity(), new ActionCallback(22, this));
        payButton.setOnClickListener(new ActionClickListener(this, 3));

        // Stays 0 when app info or its expiry date is missing or not in yyyy-MM-dd form; the gap
        // to now is then negative and passes the one-week test.
        long trial_time = 0;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            trial_time = simpleDateFormat.parse(appInfo.getExpiredDate()).getTime();
        } catch (Exception e) {
        }
        if (appInfo != null) {

            // offer payment only within the last week before expiry
            if (appInfo.getIs_trial() != 2 && trial_time - new Date().getTime() <= 604800000L) {
                // 604800000 ms is 7 days. An expiry 3 days away gives about 259200000 and shows
                // the button if pay is enabled, one 10 days away gives 864000000 and hides it, and
                // a past date is negative and shows it.
                payButton.setVisibility(appInfo.getPay() != null && appInfo.getPay().isEnabled() ? View.VISIBLE : View.GONE);
            } else {
                payButton.setVisibility(View.GONE);
            }

        }

        // Checked last, so a Google Play build hides the pay button whatever the expiry test
        // decided.
        if (DateTimeUtils.isGooglePlayBuild()) {
            payButton.setVisibility(View.GONE);
        }

        // Branding is applied only while the activity is attached; the delayed pass is scheduled
        // with argument 1.
        HostActivity host = (HostActivity) getActivity();
        if (host != null) {
            BrandingHelper.applyToRoot(view, host);
            BrandingHelper.applyUniversalBranding(host);
            BrandingHelper.scheduleDelayed(host, 1);
        }
        return view;
    }
}
