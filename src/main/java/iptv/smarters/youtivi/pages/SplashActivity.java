/*
 * Runs app startup on the splash screen and routes the user to the next screen. onCreate closes
 * the activity when it is not the root of its task, classifies the device once, and then either
 * requests storage permission or calls initAppData; the permission result also leads to
 * initAppData. initAppData seeds language and parental-control defaults, stores the bundled
 * language list and calls requestAppInfo. onAppInfoLoaded then either shows a subscription or
 * playlist status or opens a playlist through openFirstUrl. onPlaylistValidated, when called,
 * moves on to MainActivity or PlaylistActivity.
 */
package iptv.smarters.youtivi.pages;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.renvavo.ibo4k._PanelURL;

import dialog.ConfirmDialog;
import fragments.FragmentTransactions;
import utils.DateTimeUtils;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.branding.BrandingHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.LanguageModel;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends ContentLoader {

    /**
     * Its visibility also acts as a flag for dispatchKeyEvent: while it is visible, Back leaves
     * for PlaylistActivity.
     */
    public GifImageView splashGif;
    public List<LanguageModel> languages = new ArrayList<>();
    /**
     * Set by openFirstUrl and used there to pick the playlist from appInfo's result list.
     */
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A splash that is not the root of its task finishes at once and skips all setup below.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        BrandingHelper.applySplash(this);
        BrandingHelper.scheduleDelayed(this, 4);

        DateTimeUtils.keepScreenOn(this);
        splashGif = findViewById(R.id.splashGif);
        TextView txtVersion = findViewById(R.id.txtVersion);
        txtVersion.setText("");

        // Device type is detected only when none is stored, so the first result persists across
        // launches.
        if (prefs.getDeviceType() == null) {
            UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            boolean isTv = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
            if (!isTv) {
                // An active HDMI output also counts as a TV setup
                File hdmiState = new File("/sys/devices/virtual/switch/hdmi/state");
                // Falls back to a second sysfs path. If that file cannot be opened or does not
                // start with an integer, the exception is swallowed and isTv stays false.
                if (!hdmiState.exists()) {
                    hdmiState = new File("/sys/class/switch/hdmi/state");
                }
                try {
                    Scanner scanner = new Scanner(hdmiState);
                    int state = scanner.nextInt();
                    scanner.close();
                    isTv = state > 0;
                } catch (Exception ignored) {
                }
            }
            // A camera plus touch input or missing TV-box hardware marks a mobile device
            if (!isTv && !DateTimeUtils.isAmazonDevice()
                    && getPackageManager().queryIntentActivities(new Intent("android.media.action.IMAGE_CAPTURE"), 0).size() > 0
                    && (!getPackageManager().hasSystemFeature("android.hardware.usb.host")
                    || !getPackageManager().hasSystemFeature("android.hardware.ethernet")
                    || getResources().getConfiguration().touchscreen != Configuration.TOUCHSCREEN_NOTOUCH)) {
                prefs.setDeviceType("mobile");
            } else if (DateTimeUtils.isAmazonDevice()) {
                // The mobile test above excludes devices that pass this same check, so they are
                // never classed as "mobile".
                prefs.setDeviceType("amazon");
            } else {
                // Everything else is classed as "tv", including non-TV devices that have no
                // camera-capture app.
                prefs.setDeviceType("tv");
            }
        }

        ((MyApp) getApplicationContext()).disableStrictMode();
        ((MyApp) getApplicationContext()).loadVersionName();

        ArrayList<String> deniedPermissions = new ArrayList<>();
        ArrayList<String> permissions = new ArrayList<>();


        // Stays true when the permission is already granted; otherwise it takes the rationale
        // answer, and false adds a readable label to deniedPermissions.
        boolean shouldShow = true;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            shouldShow = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!shouldShow) {
            deniedPermissions.add("READ / WRITE SD CARD");
        }

        // With a request pending, initAppData is deferred to onRequestPermissionsResult; otherwise
        // it runs now.
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), 124);
        } else {
            initAppData();
        }
    }

    public final void initAppData() {

        // A stored language wins; otherwise the device locale's language code is saved as the
        // default.
        if (prefs.getLanguage() != null) {
            String lang = prefs.getLanguage();
        } else {
            String lang = Locale.getDefault().getLanguage();
            prefs.setLanguage(lang);
        }

        long parentsControl = prefs.getParentsControl();
        // 0 means no value is stored yet, so a default is chosen by device class. The device check
        // runs last and overrides the TV or mobile value.
        if (parentsControl == 0) {
            if (LocaleHelper.isTvDevice(this)) {
                prefs.setParentsControl(46);
            } else {
                prefs.setParentsControl(12);
            }
            if (DateTimeUtils.isAmazonDevice()) {
                prefs.setParentsControl(35);
            }
        }

        ((MyApp) getApplicationContext()).disableStrictMode();

        ((MyApp) getApplicationContext()).loadVersionName();

        try {
            Gson gson = new Gson();
            languages = new ArrayList<>();
            String json;
            // Reads the whole languages.json asset into one buffer sized by available() and
            // decodes it as UTF-8. On IOException the trace is printed and parsing continues with
            // an empty string.
            try {
                InputStream stream = getAssets().open("languages.json");
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                json = "";
            }
            // LanguageListToken supplies the generic list type, which a plain class literal cannot
            // express to Gson.
            languages = gson.fromJson(json, new LanguageListToken().type);

            // The parsed list is re-serialised into shared preferences under "language_model". Any
            // exception in parsing or saving is swallowed, so requestAppInfo still runs.
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putString("language_model", prefs.gson.toJson(languages));
            editor.apply();
        } catch (Exception ignored) {

        }

        requestAppInfo();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called whatever the grant result, so startup continues even when storage access is
        // refused.
        initAppData();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onPlaylistValidated(boolean isValid) {
        // The gif is hidden first, so Back no longer takes the early-exit path in
        // dispatchKeyEvent.
        hideGif();
        if (isValid) {
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            // Stored in seconds since the epoch, not milliseconds.
            editor.putLong("last_playlist_date", System.currentTimeMillis() / 1000L);
            editor.apply();
            Intent intent = new Intent(this, MainActivity.class);
            // If a MainActivity already exists in the task, CLEAR_TOP removes the activities above
            // it instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {
            splashGif.setVisibility(View.GONE);
            Toast.makeText(this, wordModel.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, PlaylistActivity.class));
        }
        finish();
    }

    @Override
    public final void onAppInfoLoaded(AppInfoModel appInfoModel) {
        wordModel = LocaleHelper.loadWordModel(this);
        long expiredDate = 0;
        // Resets the base class's retry counter now that app info has arrived.
        retryCount = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // An unparsable or null date is caught and leaves expiredDate at 0. The remaining time
            // is then negative, so an unlicensed account takes the expired branch.
            expiredDate = dateFormat.parse(appInfoModel.getExpiredDate()).getTime();
        } catch (Exception e) {

        }

        // 604800000 ms is seven days: an unlicensed account that expires within a week, or has
        // already expired, gets a status message instead of a playlist.
        if (expiredDate - new Date().getTime() < 604800000 && !DateTimeUtils.isLicensed(appInfoModel)) {

            if (expiredDate - new Date().getTime() > 0 && expiredDate - new Date().getTime() < 604800000) {
                // Truncates to whole days; e.g. 302400000 ms left (3.5 days) gives 3.
                int daysDiff = (int) (((expiredDate - new Date().getTime()) / 1000 / 3600) / 24);



                // replaceFirst inserts the day count at the first "%s%" placeholder of the
                // localized text.
                String expiredMessage = wordModel.getSub_remaining().replaceFirst("%s%", String.valueOf(daysDiff));


                String playListadd = wordModel.getTo_add_manage();

                // An empty playlist list, or a first entry whose id is "0", switches the hint to
                // the no-playlist description.
                if (appInfoModel.getResult().isEmpty() || appInfoModel.getResult().get(0).getId().equalsIgnoreCase("0")) {
                    playListadd = wordModel.getNo_playlist_description();
                }
                showStatusMessage(expiredMessage, appInfoModel.getResult().size(), playListadd);
            } else {

                // Reached when no time remains; the trial-ended text replaces the expired text
                // when is_trial is 1.
                String expiredMessage = wordModel.getTv_mac_expired();

                if (appInfoModel.getIs_trial() == 1) {
                    expiredMessage = wordModel.getTrial_ended();
                }
                String continueMessage = wordModel.getTo_continue() + " " + "$" + appInfoModel.getPrice() + " " + wordModel.getVia_website();
                // -1 is passed as the playlist count here, while the remaining-days branch passes
                // the list size.
                showStatusMessage(expiredMessage, -1, _PanelURL.expire_note);
            }

        } else if (!appInfoModel.getResult().isEmpty()) {

            openFirstUrl();

        } else {
            // Reached for a licensed account, or one not expiring within a week, that has no
            // playlists: an empty message with count 0 and the no-playlist hint.
            showStatusMessage("", 0, wordModel.getNo_playlist_description());
        }
    }

    @Override
    public final void onNoData() {

    }

    @Override
    public final void onDataRequest(DataRequestBody requestBody) {
    }

    @Override
    public final void hideGif() {
        splashGif.setVisibility(View.GONE);
    }

    @Override
    public final void showGif() {
        splashGif.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                // With the gif visible, Back abandons the splash and opens PlaylistActivity.
                if (splashGif.getVisibility() == View.VISIBLE) {
                    backPressed = true;
                    startActivity(new Intent(SplashActivity.this, PlaylistActivity.class));
                    finish();
                    return true;
                }

                backPressed = true;

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = FragmentTransactions.beginTransaction(fm, fm);
                // Back toggles the exit dialog: an existing "fragment_exit" dialog is removed,
                // otherwise a new confirm dialog is shown under that tag. Either way the key is
                // consumed.
                Fragment prev = fm.findFragmentByTag("fragment_exit");
                if (prev != null) {
                    FragmentTransactions.removeFragment(ft, prev, null, false);
                } else {
                    ConfirmDialog exitFragment = ConfirmDialog.newInstance(wordModel.getExit(), wordModel.getExit_description(), wordModel.getStr_yes(), wordModel.getNo());
                    exitFragment.callback = new IndexedCallback(13, this);
                    exitFragment.show(fm, "fragment_exit");
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void openFirstUrl() {

        selectedIndex = LocaleHelper.getPlaylistIndex(this);

        try {
            // A playlist opens only when the result list is non-empty and at least one holds: the
            // device passes the device check, the account is licensed, or the first entry's id is
            // not "0". An index outside the list makes get throw, and that exception is caught.
            if (appInfo != null && appInfo.getResult() != null && !appInfo.getResult().isEmpty() && (DateTimeUtils.isAmazonDevice() || DateTimeUtils.isLicensed(appInfo) || !appInfo.getResult().get(0).getId().equalsIgnoreCase("0"))) {
                openPlaylist(appInfo.getResult().get(selectedIndex));
                return;
            }
        } catch (Exception ignored) {

        }

        // Every case that does not open a playlist, including caught exceptions, falls back to
        // PlaylistActivity.
        startActivity(new Intent(this, PlaylistActivity.class));
        finish();
    }
}
