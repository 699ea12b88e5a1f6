/*
 * Shows a dialog for adding or editing an IPTV playlist, entered either as a server address with a
 * username and password or as a plain M3U link, with two tabs to choose between them. onCreateView
 * loads the saved playlists and, when editIndex points at one, splits its stored URL back into the
 * form fields. Submitting runs savePlaylist, which checks the inputs, builds a get.php URL in
 * credentials mode and sends either a URL check or a login request through ApiClient with a
 * ResultHandler. The answer arrives in onPlaylistResult, which stores the playlist in the shared
 * list, persists it and shows a success dialog, or opens a no-connection dialog when the response
 * is null.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import iptv.smarters.youtivi.base.helper.ActionCallback;
import api.ApiClient;
import callbacks.ApiResultCallback;
import callbacks.PaymentListener;
import common.IndexedTask;
import network.NetworkMonitor;
import crash.CrashReporter;
import crashcore.ReporterCore;
import fragments.FragmentTransactions;
import handlers.ResultHandler;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.models.WordModels;
import utils.DateTimeUtils;
import widgets.ConfirmClickListener;
import android.app.Dialog;
import callbacks.Callback2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AddPlaylistFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, PaymentListener {

    public EditText playlistNameInput, m3uLinkInput, usernameInput, passwordInput;
    public Button submitButton;
    public TextView titleView, deviceInfoView, macAddressLabel, playlistNameLabel, portLabel, usernameLabel, passwordLabel;
    public Context     appContext;
    /**
     * Each savePlaylist call resets and rebuilds playlistType, username, password and playlistUrl;
     * playlistId is empty for a new playlist and holds the saved id when editing.
     */
    public String  playlistId = "", playlistName = "", playlistType = "general";
    public String username = "", password = "", playlistUrl = "";
    /**
     * Raw list of AppInfoModel.UrlModel entries, replaced in onCreateView by the saved result list
     * when app info exists; onPlaylistResult either writes into it at editIndex or appends to it.
     */
    public List playlists = new ArrayList<>();
    public AppPreferences  storage;
    public AppInfoModel    appInfo;
    public WordModels      strings = new WordModels();
    /**
     * -1 means a new playlist; any other value is an index into playlists. onCreateView reads it,
     * so it has to be set before the view is created.
     */
    public int             editIndex = -1;
    /**
     * True selects the server, username and password form and false the plain M3U link form;
     * toggleCredentialFields and savePlaylist both branch on it.
     */
    public boolean         useCredentials = true;
    public Callback2 closeCallback;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate because DialogFragment applies it only later, when it
        // builds the dialog.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_add_playlist_m3_u, container, false);
        storage = new AppPreferences(getContext(), 0);
        strings = LocaleHelper.loadWords(getContext());
        appInfo = storage.getAppInfo();
        if (appInfo != null){
            // When no app info is saved, playlists stays the empty list from the field
            // initializer.
            playlists = appInfo.getResult();
        }

        titleView = mainView.findViewById(R.id.title_view);
        deviceInfoView = mainView.findViewById(R.id.device_info_view);
        macAddressLabel = mainView.findViewById(R.id.mac_address_label);
        playlistNameLabel = mainView.findViewById(R.id.playlist_name_label);
        portLabel = mainView.findViewById(R.id.port_label);
        usernameLabel = mainView.findViewById(R.id.username_label);
        passwordLabel = mainView.findViewById(R.id.password_label);
        playlistNameInput = mainView.findViewById(R.id.input_playlist_name);
        m3uLinkInput = mainView.findViewById(R.id.input_m3u_link);
        usernameInput = mainView.findViewById(R.id.input_username);
        passwordInput = mainView.findViewById(R.id.input_password);
        submitButton = mainView.findViewById(R.id.btn_submit);
        Button cancelButton = mainView.findViewById(R.id.btn_cancel);

        submitButton.setOnClickListener(this);
        // Cancel has its own listener object, so onClick here only handles the submit button.
        cancelButton.setOnClickListener(new ClickListener(0, this));

        titleView.setText(strings.getAdd_playlist());

        tabLayout = mainView.findViewById(R.id.tab_layout);

        // Add the Xtream Codes tab
        TabLayout.Tab xtreamTab = tabLayout.newTab();
        String xtremeCodes = strings.getXtreme_codes();
        // TextUtils.isEmpty(null) is true, so the content description is set whenever the tab
        // label is non-empty.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(xtremeCodes)) {
            xtreamTab.view.setContentDescription(xtremeCodes);
        }
        xtreamTab.setText(xtremeCodes);
        // newTab binds the tab to this TabLayout, so the check passes, and addTab puts this tab at
        // index 0, ahead of the M3U tab.
        if (xtreamTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tabLayout.addTab(xtreamTab);

        // Add the M3U tab
        TabLayout.Tab m3uTab = tabLayout.newTab();
        String addM3u = strings.getAdd_m3u();
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(addM3u)) {
            m3uTab.view.setContentDescription(addM3u);
        }
        m3uTab.setText(addM3u);
        if (m3uTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        // Added second, so the M3U tab sits at index 1.
        tabLayout.addTab(m3uTab);

        PlaylistTabListener tabListener = new PlaylistTabListener(this);
        this.tabLayout.addOnTabSelectedListener(tabListener);

        submitButton.setText(strings.getAdd_playlist());
        cancelButton.setText(strings.getCancel());
        deviceInfoView.setText(storage.getMacAddress());
        macAddressLabel.setText(strings.getMac_address());
        playlistNameLabel.setText(strings.getPlaylist_name());

        if (editIndex != -1){
            if (((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl().contains("username") && ((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl().contains("password")) {
                useCredentials = true;
                // Spaces are removed before parsing, and a URL that fails to parse leaves the link
                // field empty because the exception is ignored.
                String hostUrl = ((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl().replaceAll(" ", "");
                String domain = "";
                try {
                    URL url = new URL(hostUrl.trim());
                    domain = url.getProtocol() + "://" + url.getAuthority();
                } catch (Exception ignored) {}
                m3uLinkInput.setText(domain);
                String userUrl = ((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl().replaceAll(" ", "");
                String savedUsername = "";
                try {
                    URL url = new URL(userUrl.trim());
                    // Takes the value of the first query parameter, so the username has to come
                    // first in the query; a missing query or parameter throws inside the try and
                    // leaves the field empty.
                    savedUsername = (url.getQuery() == null ? new String[0] : url.getQuery().split("&"))[0].split("=")[1];
                } catch (Exception ignored) {}
                usernameInput.setText(savedUsername);
                String passwordUrl = ((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl().replaceAll(" ", "");
                String savedPassword = "";
                try {
                    URL url = new URL(passwordUrl.trim());
                    // Parsed the same way as the username, but from the second query parameter.
                    savedPassword = (url.getQuery() == null ? new String[0] : url.getQuery().split("&"))[1].split("=")[1];
                } catch (Exception ignored) {}
                passwordInput.setText(savedPassword);
            } else {
                useCredentials = false;
                // Link-only playlists show their stored URL unchanged.
                m3uLinkInput.setText(((AppInfoModel.UrlModel) playlists.get(editIndex)).getUrl());
            }
            playlistNameInput.setText(((AppInfoModel.UrlModel) playlists.get(editIndex)).getName());
            // The stored id is kept so that the submit handler passes it to savePlaylist and the
            // update targets the same playlist.
            playlistId = ((AppInfoModel.UrlModel) playlists.get(editIndex)).getId();
            submitButton.setText(strings.getStr_update_playlist());
            titleView.setText(strings.getStr_edit_playlist());
        }

        // Runs after the edit branch has set useCredentials, so an edited link-only playlist opens
        // with the username and password rows hidden.
        toggleCredentialFields();

        getDialog().setOnKeyListener(new KeyListener(this, 0));
        return mainView;
    }

    /**
     * Returns early after a toast when the link, username or password is missing. Otherwise it
     * reports through resultHandler, either at once with false on a URL that cannot be parsed or
     * later from the enqueued network call.
     */
    public final void savePlaylist(String playlistId) {
        playlistType = "general";
        username = "";
        password = "";

        if (playlistNameInput.getText().toString().isEmpty()) {
            // An empty name becomes Playlist plus the next count and is written back into the
            // input; for example, with three playlists saved it becomes Playlist4.
            playlistName = "Playlist" + (playlists.size() + 1);
            playlistNameInput.setText(playlistName);
        }
        playlistName = playlistNameInput.getText().toString();
        if (m3uLinkInput.getText().toString().isEmpty()) {
            Toast.makeText(appContext, strings.getPut_m3u_link(), Toast.LENGTH_SHORT).show();
            return;
        }
        playlistUrl = m3uLinkInput.getText().toString().trim();

        if (useCredentials) {
            playlistType = "general";
            if (usernameInput.getText().toString().isEmpty()) {
                Toast.makeText(appContext, strings.getPut_username(), Toast.LENGTH_SHORT).show();
                return;
            }
            if (passwordInput.getText().toString().isEmpty()) {
                Toast.makeText(appContext, strings.getPut_password(), Toast.LENGTH_SHORT).show();
                return;
            }
            username = usernameInput.getText().toString().trim();
            password = passwordInput.getText().toString().trim();
            playlistUrl = (playlistUrl + "/get.php?username=" + this.username + "&password=" + this.password + "&output=ts&type=m3u_plus").trim();
        }

        ResultHandler resultHandler = new ResultHandler(this, 2, playlistId);
        String domain;
        String user;
        String pass;
        // URLs built in credentials mode always contain username, so they take this branch and are
        // parsed back into domain, user and password, again taking username from the first query
        // parameter and password from the second.
        if (playlistUrl.contains("username")) {
            try {
                URL url = new URL(playlistUrl.trim());
                domain = url.getProtocol() + "://" + url.getAuthority();
                String[] split = url.getQuery() == null ? new String[0] : url.getQuery().split("&");
                String userParam = split[0];
                user = userParam != null ? userParam.split("=")[1] : "";
                pass = split[1].split("=")[1];
            } catch (MalformedURLException | ArrayIndexOutOfBoundsException e) {
                // Record the malformed address with the crash reporter, leaving out the credentials
                ReporterCore core = CrashReporter.getInstance().core;
                core.workers.common.submit(new IndexedTask(core, 2, playlistUrl.split("\\?")[0]));
                // Reporting false ends the attempt without sending any request.
                resultHandler.onResult(false);
                return;
            }
        } else if (!LocaleHelper.containsCredentials(playlistUrl)) {
            try {
                URL url = new URL(playlistUrl.trim());
                domain = url.getProtocol() + "://" + url.getAuthority();
                ApiClient.create(domain).checkUrl(domain).enqueue(new ApiResultCallback(resultHandler, 0));
                return;
            } catch (MalformedURLException e2) {
                ReporterCore core = CrashReporter.getInstance().core;
                core.workers.common.submit(new IndexedTask(core, 2, playlistUrl));
                resultHandler.onResult(false);
                return;
            }
        } else {
            // Links whose credentials LocaleHelper finds in another form are logged in with the
            // values it extracts.
            try {
                URL url = new URL(playlistUrl.trim());
                domain = url.getProtocol() + "://" + url.getAuthority();
                user = LocaleHelper.getUsername(playlistUrl);
                pass = LocaleHelper.getPassword(playlistUrl);
            } catch (MalformedURLException e3) {
                ReporterCore core = CrashReporter.getInstance().core;
                core.workers.common.submit(new IndexedTask(core, 2, playlistUrl.split("\\?")[0]));
                resultHandler.onResult(false);
                return;
            }
        }
        // Shared end of the first and third branches, which both assign domain, user and pass; the
        // login result comes back through the callback built with 1.
        ApiClient.create(domain).login(user, pass).enqueue(new ApiResultCallback(resultHandler, 1));
    }

    /**
     * Receives the result of the request started by savePlaylist: a non-null response is stored as
     * a playlist, and null is treated as a missing connection.
     */
    @Override
    public final void onPlaylistResult(DataRequestBody loginResponse, int playlistStatus) {
        if (loginResponse != null) {
            try {
                // The playlist is rebuilt from the server response, not from the form, with its
                // name and URL trimmed.
                AppInfoModel.UrlModel playlist = new AppInfoModel.UrlModel();
                playlist.setId(loginResponse.getId());
                playlist.setName(loginResponse.getName().trim());
                playlist.setUrl(loginResponse.getUrl().trim());
                // When editing, the entry at editIndex is replaced in place and keeps its position
                // in the list; otherwise the new entry is appended.
                if (editIndex != -1) {
                    playlists.set(editIndex, playlist);
                } else {
                    playlists.add(playlist);
                }

                // The whole list is written back into appInfo and saved before the sync and the
                // success dialog; an exception anywhere in this block skips the remaining steps
                // with no message.
                appInfo.setResult(playlists);
                storage.saveAppInfo(appInfo);

                // Update the preferences and show success dialog
                DateTimeUtils.syncAppInfo(appInfo, getContext());
                showSuccessDialog();
            } catch (Exception ignored) {
            }
        } else {
            // No connection case
            androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = FragmentTransactions.beginTransaction(fm, fm);
            androidx.fragment.app.Fragment prev = fm.findFragmentByTag("no_connection");
            // If a dialog is already registered under the no_connection tag, this call removes it
            // and returns instead of opening a second one.
            if (prev != null) {
                FragmentTransactions.removeFragment(transaction, prev, null, false);
                return;
            }
            Context context = getContext();
            String checkInternet = strings.getCheck_internet();
            NoConnectionFragment noConnection = new NoConnectionFragment();
            noConnection.context = context;
            noConnection.errorText = checkInternet;
            noConnection.networkMonitor = new NetworkMonitor(6, this);
            noConnection.show(fm, "no_connection");
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the submit button is routed here; playlistId is empty for a new playlist and set
        // when editing.
        if (view.getId() == R.id.btn_submit) {
            savePlaylist(playlistId);
        }
    }

    /**
     * Mirrors the current useCredentials value. In link mode the port label shows the M3U prompt
     * and the username and password rows are set to GONE, so they take up no space.
     */
    public final void toggleCredentialFields() {
        if (useCredentials) {
            portLabel.setText(strings.getPort());
            usernameLabel.setText(strings.getUsername());
            passwordLabel.setText(strings.getPassword());
            usernameLabel.setVisibility(View.VISIBLE);
            passwordLabel.setVisibility(View.VISIBLE);
            usernameInput.setVisibility(View.VISIBLE);
            passwordInput.setVisibility(View.VISIBLE);
        } else {
            portLabel.setText(strings.getEnter_m3u());
            usernameLabel.setVisibility(View.GONE);
            passwordLabel.setVisibility(View.GONE);
            usernameInput.setVisibility(View.GONE);
            passwordInput.setVisibility(View.GONE);
        }
    }

    public final void showSuccessDialog() {
        Context context = getContext();
        String message = strings.getStr_playlist_uploaded_successfully();
        String ok = strings.getOk();
        String cancel = strings.getCancel();
        // Both buttons share this callback, and ConfirmClickListener gets the dialog plus 0 for OK
        // and 1 for Cancel to tell them apart.
        ActionCallback callback = new ActionCallback(21, this);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okButton = dialog.findViewById(R.id.btn_ok);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        TextView titleText = dialog.findViewById(R.id.title_view);
        ((TextView) dialog.findViewById(R.id.txt_message)).setText(message);
        okButton.setOnClickListener(new ConfirmClickListener(dialog, callback, 0));
        cancelButton.setOnClickListener(new ConfirmClickListener(dialog, callback, 1));
        // OK takes focus first, so a keyboard or remote can confirm right away.
        okButton.requestFocus();
        dialog.show();
    }

}
