package iptv.smarters.youtivi.pages.playlist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AddPlaylistFragment;
import app.dialog.CallbackDispatcher;
import app.dialog.ConfirmDialogFragment;
import app.lists.UrlAdapter;
import app.playlist.PlaylistCallbacks;
import app.playlist.PlaylistClickHandler;

import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.branding.BrandingHelper;
import iptv.smarters.youtivi.models.AppInfoModel;
import iptv.smarters.youtivi.models.DataRequestBody;
import iptv.smarters.youtivi.pages.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaylistActivity extends ContentLoader {
    public static int requestCode = 2000;

    public boolean isHome = false;
    public boolean dialogVisible = false;
    public int currentPosition = -1;
    public int selectedPosition = -1;
    public int pendingPosition = 0;
    public AppInfoModel.UrlModel selectedUrl;
    public AddPlaylistFragment infoDialog;
    public MenuController menuController;
    public TextView titleText, userText, passText, emptyText;
    public ProgressBar loadingView;
    public RecyclerView playlistList;
    public UrlAdapter adapter;
    public CallbackDispatcher dispatcher;
    public List<AppInfoModel.UrlModel> playlists = new ArrayList<>();

    public static final class MenuController {
        public final View panel;

        public MenuController(View panel) {
            this.panel = panel;
        }

        public final void toggle() {
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        BrandingHelper.applyPlaylists(this);
        BrandingHelper.scheduleDelayed(this, 2);
        isHome = getIntent().getBooleanExtra("is_home", false);
        currentPosition = savedPlaylistIndex();

        titleText = findViewById(R.id.playlist_title);
        userText = findViewById(R.id.txt_playlist_user);
        passText = findViewById(R.id.txt_playlist_pass);
        emptyText = findViewById(R.id.txt_playlist_empty);
        loadingView = findViewById(R.id.playlist_loading);
        playlistList = findViewById(R.id.playlist_list);
        menuController = new MenuController(findViewById(R.id.playlist_menu_panel));

        titleText.setText(wordModel.getChange_playlist());
        ((TextView) findViewById(R.id.txt_playlist_mac_label)).setText(wordModel.getMac_address() + ": ");
        ((TextView) findViewById(R.id.txt_playlist_key_label)).setText("  " + wordModel.getDevice_key() + ": ");
        Button addButton = findViewById(R.id.btn_playlist_add);
        Button reloadButton = findViewById(R.id.btn_playlist_reload);
        Button connectButton = findViewById(R.id.btn_playlist_connect);
        addButton.setText(wordModel.getAdd_playlist());
        reloadButton.setText(wordModel.getReload());
        connectButton.setText(wordModel.getOpen_website());

        findViewById(R.id.btn_playlist_menu).setOnClickListener(new PlaylistClickHandler(this, 0));
        findViewById(R.id.btn_playlist_login).setOnClickListener(new PlaylistClickHandler(this, 1));
        reloadButton.setOnClickListener(new PlaylistClickHandler(this, 2));
        connectButton.setOnClickListener(new PlaylistClickHandler(this, 3));
        userText.setOnClickListener(new PlaylistClickHandler(this, 4));
        passText.setOnClickListener(new PlaylistClickHandler(this, 5));
        addButton.setOnClickListener(v -> openPlaylist(-1));

        dispatcher = new CallbackDispatcher(4, this);
        adapter = new UrlAdapter();
        adapter.callback = dispatcher;
        adapter.listener = (item, position, clicked) -> dispatcher.dispatch(item, position, clicked);
        playlistList.setLayoutManager(new LinearLayoutManager(this));
        playlistList.setAdapter(adapter);
        showPlaylists(appInfo);
        loadPlaylists();
    }

    public final int savedPlaylistIndex() {
        return prefs.sharedPreferences.getInt("playlist_index", 0);
    }

    public final void showPlaylists(AppInfoModel info) {
        playlists = info == null || info.getResult() == null ? new ArrayList<>() : info.getResult();
        userText.setText(prefs.getMacAddress());
        passText.setText(info == null ? "" : info.getDevice_key());
        emptyText.setText(wordModel.getNo_playlist_description());
        emptyText.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.urls = playlists;
        adapter.notifyDataSetChanged();
        if (!playlists.isEmpty()) {
            playlistList.scrollToPosition(Math.max(0, Math.min(currentPosition, playlists.size() - 1)));
        }
    }

    public final void loadPlaylists() {
        requestAppInfo();
    }

    public final void retryLoad() {
        if (selectedUrl != null) {
            selectPlaylist(selectedUrl);
        } else {
            loadPlaylists();
        }
    }

    public final void selectPlaylist(AppInfoModel.UrlModel urlModel) {
        selectedUrl = urlModel;
        int index = playlists.indexOf(urlModel);
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putInt("playlist_index", Math.max(index, 0));
        editor.putString("playlist_id", urlModel.getId());
        editor.apply();
        forceReload = true;
        openPlaylist(urlModel);
    }

    public final void openPlaylist(int index) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("fragment_add") != null) {
            return;
        }
        AddPlaylistFragment fragment = new AddPlaylistFragment();
        fragment.appContext = this;
        fragment.editIndex = index;
        fragment.closeCallback = new PlaylistCallbacks(this);
        infoDialog = fragment;
        dialogVisible = true;
        fragment.show(fm, "fragment_add");
    }

    @Override
    public void onAppInfoLoaded(AppInfoModel appInfoModel) {
        hideGif();
        showPlaylists(appInfoModel);
    }

    @Override
    public void onNoData() {
        Toast.makeText(this, wordModel.getCheck_internet(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaylistResult(DataRequestBody response, int code) {
        if (code == requestCode) {
            loadPlaylists();
        }
    }

    @Override
    public void onPlaylistValidated(boolean success) {
        if (success) {
            currentPosition = Math.max(playlists.indexOf(selectedUrl), 0);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, wordModel.getPlaylist_is_not_working(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideGif() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showGif() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isHome) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.findFragmentByTag("fragment_exit") == null) {
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(wordModel.getExit(), wordModel.getExit_description(), wordModel.getStr_yes(), wordModel.getNo());
                dialog.listener = new PlaylistCallbacks(this);
                dialog.show(fm, "fragment_exit");
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
