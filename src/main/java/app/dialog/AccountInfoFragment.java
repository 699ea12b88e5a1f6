/*
 * Builds the account dialog's content. It binds the layout's text views, reads the saved app info
 * and panel login from AppPreferences, and fills in the values before the localised labels. The
 * expiry is parsed from the app info's date string and compared with the current time, which picks
 * either the active or the free-trial status text. The style is set in onCreate, and mainActivity
 * must be set from outside before onCreateView runs, because it is the context for both the
 * preferences and the word loading. Clicks on the whole view, the account area and the pay button
 * go to DialogClickListener with modes 0, 1 and 2.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import utils.DateTimeUtils;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.LoginModel;
import iptv.smarters.youtivi.models.WordModels;
import iptv.smarters.youtivi.pages.MainActivity;
import listeners.DismissListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog showing the app account details and the panel login details.
 * The pay button is kept hidden.
 */
public class AccountInfoFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Seven days in milliseconds (7 × 24 × 60 × 60 × 1000). An app expiry further ahead than this
     * counts as active.
     */
    private static final long MILLIS_PER_WEEK = 604_800_000L;

    // Account header
    public TextView accountSection;
    /**
     * Row wrapping the account header. Clicks on it go to DialogClickListener mode 1.
     */
    public View accountClickArea;

    // Loaded data
    public AppPreferences preferences;
    /**
     * Saved app info, read in onCreateView. Its expiry date, trial flag, device key and price feed
     * the dialog.
     */
    public AppInfoModel appInfoModel;
    /**
     * Panel login, read along with the app info. When it is null and login is not hidden, the
     * panel value views keep their layout text.
     */
    public LoginModel loginModel;

    // Labels
    public TextView usernameLabel;
    public TextView macLabel;
    public TextView appStatusLabel;
    public TextView expLabel;
    public TextView playlistExpLabel;
    public TextView deviceKeyLabel;

    // Values
    public TextView usernameValue, expValue, statusValue, expireDateValue;
    public TextView activeValue, maxConnectionsValue, panelExpValue, deviceKeyValue;

    // Pay button
    public Button payButton;

    /**
     * Starts as an empty word set and is replaced by the loaded localised words partway through
     * onCreateView.
     */
    public WordModels words = new WordModels();
    /**
     * Never assigned in this class, so the creator must set it before the view is created; it is
     * the context for AppPreferences and LocaleHelper.
     */
    public MainActivity mainActivity;
    public DismissListener dismissListener;

    /**
     * Matches the shape of the app info's expiry string. Parsing gives midnight of that day in the
     * default time zone, and a string in any other shape throws.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Expiry in epoch milliseconds, or 0 when the date is missing or unparseable; 0 makes the
     * one-week test below fail.
     */
    public long expiryTimestamp = 0;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener.getClass();
    }

    /**
     * The style must be set here, before the dialog is built, so the dialog shows without a title
     * over a translucent background.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view becomes the dialog's content.
        View view = inflater.inflate(R.layout.view_account_info_bg, container, false);

        accountSection = view.findViewById(R.id.txt_account);
        usernameLabel = view.findViewById(R.id.txt_username);
        macLabel = view.findViewById(R.id.txt_macadress);
        appStatusLabel = view.findViewById(R.id.txt_status);
        expLabel = view.findViewById(R.id.txt_exp);
        deviceKeyLabel = view.findViewById(R.id.txt_deviceid);
        TextView appStatusView = view.findViewById(R.id.txt_appstatus);
        TextView playlistExpView = view.findViewById(R.id.txt_playlist_expdate);
        playlistExpLabel = view.findViewById(R.id.txt_playlist_exp_label);
        accountClickArea = view.findViewById(R.id.lyt_acc);
        usernameValue = view.findViewById(R.id.txt_panel_username);
        expValue = view.findViewById(R.id.txt_progresspanel_exp);
        statusValue = view.findViewById(R.id.txt_active_c);
        expireDateValue = view.findViewById(R.id.txt_acc_status);
        deviceKeyValue = view.findViewById(R.id.txt_progresspanel);
        activeValue = view.findViewById(R.id.txt_ActiveBouquets);
        maxConnectionsValue = view.findViewById(R.id.txt_PanelTitle);
        panelExpValue = view.findViewById(R.id.txt_status_v);

        accountClickArea.setOnClickListener(new DialogClickListener(this, 1));

        payButton = view.findViewById(R.id.btn_google_pay_lifetime);
        payButton.setOnClickListener(new DialogClickListener(this, 2));

        view.setOnClickListener(new DialogClickListener(this, 0));

        // Load data from preferences
        preferences = new AppPreferences(mainActivity, 0);
        // Both are read each time the view is created, so saved changes appear when the dialog is
        // next opened.
        appInfoModel = preferences.getAppInfo();
        loginModel = preferences.getLoginModel();

        // When login is hidden, the four panel values are blanked. Otherwise they come from the
        // login model, and with no saved login they are left untouched.
        if (preferences.isLoginHidden()) {
            usernameValue.setText("");
            activeValue.setText("");
            maxConnectionsValue.setText("");
            panelExpValue.setText("");
        } else if (loginModel != null) {
            usernameValue.setText(loginModel.getUsername());
            activeValue.setText(loginModel.getActive_cons());
            maxConnectionsValue.setText(loginModel.getMax_connections());
            panelExpValue.setText(DateTimeUtils.formatExpDate(loginModel.getExp_date()));
        }

        // A null date string also ends in the catch, since any Exception resets the timestamp to
        // 0.
        try {
            Date expiryDate = dateFormat.parse(appInfoModel.getExpiredDate());
            expiryTimestamp = expiryDate != null ? expiryDate.getTime() : 0;
        } catch (Exception e) {
            expiryTimestamp = 0;
        }

        expValue.setText(preferences.getExpireText());
        // Trial flag 2 marks the app active regardless of date. Otherwise the expiry must be more
        // than a week away: 10 days ahead gives 864,000,000 > 604,800,000 and shows Active. Three
        // days ahead (259,200,000) or an unparsed date (timestamp 0, a negative difference) shows
        // the free-trial text.
        if (appInfoModel.getIs_trial() == 2 || expiryTimestamp - new Date().getTime() > MILLIS_PER_WEEK) {
            statusValue.setText(words.getActive());
            payButton.setVisibility(View.GONE);
        } else {
            payButton.setVisibility(View.GONE);
            statusValue.setText(words.getFree_trial());
        }

        if (DateTimeUtils.isPaymentDisabled()) {
            payButton.setVisibility(View.GONE);
        }

        // If reading the expiry date throws, the Unlimited word is shown in its place.
        try {
            expireDateValue.setText(appInfoModel.getExpiredDate());
        } catch (Exception e) {
            expireDateValue.setText(words.getUnlimited());
        }

        deviceKeyValue.setText(appInfoModel.getDevice_key());

        // Populate localised labels
        words = LocaleHelper.loadWords(mainActivity);
        // These labels are set after loadWords has replaced words, so they use the localised set.
        accountSection.setText(words.getAccount());
        usernameLabel.setText(words.getUsername());
        macLabel.setText(words.getMac_address());
        expLabel.setText(words.getExpire_date());
        appStatusLabel.setText(words.getApp_status());
        deviceKeyLabel.setText(words.getDevice_key());
        playlistExpLabel.setText(words.getPlaylist_expire_date());
        // The price goes after a dollar sign in brackets: price 4.99 gives the pay text followed
        // by ($4.99).
        payButton.setText(words.getPay_with_google_pay() + "($" + appInfoModel.getPrice() + ")");

        return view;
    }
}
