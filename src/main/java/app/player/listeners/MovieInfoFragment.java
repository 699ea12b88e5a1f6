/*
 * Shows the details screen for one movie and starts its playback. onCreateView reads the name,
 * stream id and category from the arguments, looks the movie up in AppPreferences, and wires
 * buttons, focus listeners and the cast list. Outside M3U mode it requests extra VOD info from the
 * server; in M3U mode it clears the info fields instead. onClick sends the play button to the
 * built-in player or to VLC or MX Player according to a stored preference, the trailer button to
 * YouTube, and the favorite icon to a toggle. handleKeyEvent moves D-pad focus between the back
 * button, the action row and the cast list.
 */
package app.player.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;
import app.binding.screens.GuideScreenBinding;
import app.dialog.CallbackDispatcher;
import app.lists.MultiTypeMediaAdapter;
import app.api.ApiCallback;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.AdultIds;
import iptv.smarters.youtivi.base.AppState;
import iptv.smarters.youtivi.base.BaseFragment;
import iptv.smarters.youtivi.base.HostActivity;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.base.helper.LocaleHelper;
import iptv.smarters.youtivi.models.MovieInfoResponse;
import iptv.smarters.youtivi.models.MovieModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.movie.MovieMobilePlayerActivity;
import iptv.smarters.youtivi.pages.movie.MoviePlayerActivity;
import players.ExternalPlayerInfo;
import utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieInfoFragment extends BaseFragment implements View.OnClickListener {

    public GuideScreenBinding binding;
    /**
     * Start as empty strings; onCreateView replaces streamId and categoryName from the arguments.
     */
    public String tmdbId = "", categoryName = "";
    public String streamId = "";
    public String streamUrl = "";
    /**
     * Whether the movie is a favorite; onClick flips it and updateFavoriteIcon redraws the icon
     * from it.
     */
    public boolean isFavorite = false;
    public MultiTypeMediaAdapter castAdapter;
    public HostActivity activity;

    public MovieModel movie;
    public MovieInfoResponse movieInfo;
    public Handler handler;
    /**
     * backdropRunnable is posted once from onCreateView, and onDestroy removes both from handler.
     */
    public BackdropRunnable backdropRunnable, scrollRunnable;
    /**
     * Registered in the constructor because AndroidX result launchers must be registered before
     * the fragment is created; results go to SearchResultHandler with code 2.
     */
    public final ActivityResultLauncher activityLauncher;
    public ArrayList backdropUrls;
    public String currentBackdrop;
    public final AppState appData = AppState.getInstance();

    public MovieInfoFragment() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchResultHandler(this, 2));
        backdropUrls = new ArrayList<>();
        currentBackdrop = "";
    }

    /**
     * The host activity is stored in a field, not in the bundle, so only instances made here have
     * it set.
     */
    public static MovieInfoFragment newInstance(String name, String streamId, String categoryName, HostActivity activity) {
        MovieInfoFragment fragment = new MovieInfoFragment();
        Bundle args = new Bundle();
        args.putString("tag", "movie_info");
        args.putString("name", name);
        args.putString("stream_id", streamId);
        args.putString("category_name", categoryName);

        fragment.activity = activity;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onPause() {
        // Leaving the screen restores the host chrome that onResume hid; activity must be a
        // MainActivity for either cast to succeed.
        super.onPause();
        ((MainActivity) activity).setChromeHidden(false); // Show chrome
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) activity).setChromeHidden(true); // Hide chrome
    }

    public List castItems = new ArrayList<>();

    /**
     * Never consumes the back press.
     */
    public final boolean handleBackPressed() {
        return false;
    }

    @Override
    public final boolean requestFocus() {
        return binding.searchButton.requestFocus();
    }

    @Override
    public final void setupViews() {
        // Loads the localised strings first, because every label set below and the later dialogs
        // and toasts read wordModels.
        wordModels = LocaleHelper.loadWords(getContext());

        updateFavoriteIcon();
        binding.ratingText.setText(wordModels.getRating());
        binding.searchButton.setText(wordModels.getPlay());
        binding.cancelButton.setText(wordModels.getTrailer());

        // nameText heads the cast list; setCastItems shows or hides it together with the list.
        binding.nameText.setText(wordModels.getCast());
    }

    public final void updateFavoriteIcon() {
        if (isFavorite) {
            binding.iconImage.setImageResource(R.drawable.ic_favorite_acrive);
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_favorite_deactive);
        }
    }

    /**
     * Empties every detail text and hides the optional views; onCreateView calls it in M3U mode,
     * where no server info is requested.
     */
    public final void clearMovieInfo() {
        binding.thumbImage.setImageResource(R.drawable.default_poster);
        binding.arrowImage.setVisibility(View.GONE);
        binding.genreText.setText("");
        binding.detailText.setText("");
        binding.toolbarLayout.setVisibility(View.GONE);
        binding.hintText.setText("");
        binding.emptyText.setText("");
        binding.errorText.setText("");
        binding.subtitleText.setText("");
        binding.loadingText.setText("");
        binding.titleText.setText("");
        binding.clockText.setText("");
        binding.logoImage.setVisibility(View.GONE);
    }

    /**
     * Stores the list so handleKeyEvent knows whether the cast row can take focus, and shows the
     * row and its heading only when the list has entries. An empty list also gives the adapter a
     * fresh empty list.
     */
    public static void setCastItems(MovieInfoFragment fragment, List items) {
        fragment.castItems = items;
        if (!items.isEmpty()) {
            fragment.binding.channelGrid.setVisibility(View.VISIBLE);
            fragment.binding.nameText.setVisibility(View.VISIBLE);
            MultiTypeMediaAdapter adapter = fragment.castAdapter;
            adapter.items = items;
            adapter.notifyDataSetChanged();
        } else {
            fragment.binding.channelGrid.setVisibility(View.GONE);
            fragment.binding.nameText.setVisibility(View.GONE);
            MultiTypeMediaAdapter adapter = fragment.castAdapter;
            adapter.items = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks whether to install a missing external player; selection (1 for VLC, 2 for MX Player, as
     * passed from onClick) is handed to InstallPlayerClickListener.
     */
    public final void showPlayerChooser(int selection) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wordModels.getInstall_external_player());
        builder.setMessage(wordModels.getWant_external_player());
        builder.setCancelable(false); // Make the dialog non-cancelable by clicking outside or back button
        builder.setPositiveButton(wordModels.getOk(), new InstallPlayerClickListener(this, selection, 0));
        builder.setNegativeButton(wordModels.getCancel(), new DialogCancelListener(0));
        builder.create().show();
    }

    @Override
    public final void onClick(View view) {

        if (view.getId() == R.id.searchButton) {

            // The preference defaults to 0, the built-in player; a failed read, for example a
            // value stored with another type, also leaves 0.
            int playType = 0;
            try {
                playType = preferences.sharedPreferences.getInt("external_player", 0);
            } catch (Exception ignored) {

            }

            // M3U entries carry their own URL; otherwise the URL is built from the server,
            // credentials, stream id and extension. Only the external players use streamUrl.
            if (preferences.isM3uMode()) {
                streamUrl = movie.getUrl();
            } else {
                streamUrl = LocaleHelper.buildStreamUrl(preferences.getServerUrl(), preferences.getUsername(), preferences.getPassword(),
                        movie.getStream_id(), movie.getExtension());
            }

            // 0 opens the app's own player, the TV or the mobile activity depending on the device,
            // and passes the movie by name and stream id rather than by URL.
            if (playType == 0) {
                Intent player;
                if (LocaleHelper.isTvDevice(getContext())) {
                    player = new Intent(getContext(), MoviePlayerActivity.class);
                } else {
                    player = new Intent(getContext(), MovieMobilePlayerActivity.class);
                }

                player.putExtra("name", movie.getName());
                player.putExtra("stream_id", movie.getStream_id());
                // The plot is sent only once movieInfo has been loaded; before that the
                // description is empty.
                player.putExtra("description", movieInfo != null ? movieInfo.getInfo().getPlot() : "");
                player.putExtra("category_name", categoryName);
                player.putExtra("tmdb_id", tmdbId);
                startActivity(player);

            } else if (playType == 1) {

                // 1 launches VLC with the stream URL when the package is found; otherwise it
                // offers to install it.
                if (DateTimeUtils.findVlcPackage(getContext()) != null) {
                    try {
                        Intent player = new Intent(Intent.ACTION_VIEW);
                        player.setPackage("org.videolan.vlc");
                        Uri videoUri = Uri.parse(streamUrl);
                        player.setDataAndTypeAndNormalize(videoUri, "video/*");
                        player.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(player);

                    } catch (Exception e) {
                    }
                } else {
                    showPlayerChooser(1);
                }

            } else if (playType == 2) {

                // 2 targets MX Player's activity by explicit class, with an HLS MIME type.
                ExternalPlayerInfo mx = DateTimeUtils.getMxPlayer(getContext());

                if (mx != null) {
                    String packageName = mx.packageName;
                    String activityClass = mx.activityName;
                    try {
                        Uri videoUri = Uri.parse(streamUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        intent.setPackage(packageName);
                        intent.setClassName(packageName, activityClass);
                        intent.setDataAndType(videoUri, "application/x-mpegURL");
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {

                    }
                } else {
                    showPlayerChooser(2);
                }
            }
        } else if (view.getId() == R.id.cancelButton) {

            // Play movie trailer
            if (movieInfo != null) {
                // A trailer needs both loaded info and a non-empty YouTube id; any other case
                // shows the no-trailer toast.
                String trailerId = movieInfo.getInfo().getYoutube_trailer();
                if (trailerId != null && !trailerId.isEmpty()) {
                    DateTimeUtils.openYoutube(getContext(), trailerId);
                } else {
                    Toast.makeText(getContext(), wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), wordModels.getNo_trailer(), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.iconImage) {

            // Movies in adult categories cannot be favorited.
            if (AdultIds.isAdultName(categoryName)) {
                Toast.makeText(getContext(), wordModels.getCant_add_this_movie(), Toast.LENGTH_SHORT).show();
            } else {
                // The flag and icon change at once, and setFavorite updates the stored list. Its
                // SearchResultHandler callback gets code 1 when the movie is added and 0 when it
                // is removed.
                if (!isFavorite) {
                    isFavorite = true;
                    AppPreferences.getInstance(getContext())
                            .setFavorite(movie.getName(), true, new SearchResultHandler(this, 1));
                } else {
                    isFavorite = false;
                    AppPreferences.getInstance(getContext())
                            .setFavorite(movie.getName(), false, new SearchResultHandler(this, 0));
                }
                updateFavoriteIcon();
            }

        } else if (view.getId() == R.id.backButton) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GuideScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_movie_info, container, false, null);

        if (getArguments() != null) {
            tag = getArguments().getString("tag");
            streamId = getArguments().getString("stream_id");
            categoryName = getArguments().getString("category_name");

            // In M3U mode movies are found by name; otherwise by stream id, falling back to the
            // name when no id was passed. The lookup must find a movie, because its id replaces
            // streamId right after.
            if (preferences.isM3uMode()) {
                movie = AppPreferences.getInstance(getContext()).getMovieByName(getArguments().getString("name"));
            } else {
                if (streamId.isEmpty()) {
                    movie = AppPreferences.getInstance(getContext()).getMovieByName(getArguments().getString("name"));
                } else {
                    movie = AppPreferences.getInstance(getContext()).getMovieByStreamId(streamId);
                }
            }
            streamId = movie.getStream_id();
        }

        setupViews();
        appData.setAppInfo(preferences.getAppInfo());
        Context context = getContext();
        ArrayList list = new ArrayList<>();
        // Cast item clicks come back to this fragment through CallbackDispatcher with code 2; the
        // adapter starts empty until setCastItems fills it.
        CallbackDispatcher clickListener = new CallbackDispatcher(2, this);
        MultiTypeMediaAdapter adapter = new MultiTypeMediaAdapter(0);
        adapter.items = list;
        adapter.context = context;
        adapter.listener = clickListener;
        castAdapter = adapter;

        // Advances the content switcher once here; in M3U mode it is advanced a second time below,
        // where no info request is sent.
        binding.contentSwitcher.showNext();
        binding.channelGrid.setAdapter(castAdapter);

        // On TV the grid uses its own no-loop and focus-keeping settings; on phones it gets a
        // horizontal LinearLayoutManager.
        if (LocaleHelper.isTvDevice(getContext())) {
            binding.channelGrid.setLoop(false);
            binding.channelGrid.setPreserveFocusAfterLayout(true);
        } else {
            binding.channelGrid.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        binding.searchButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);

        // Codes 1, 2, 3 and 0 tell FocusListener which of play, trailer, favorite and back gained
        // or lost focus.
        binding.searchButton.setOnFocusChangeListener(new FocusListener(this, 1));
        binding.cancelButton.setOnFocusChangeListener(new FocusListener(this, 2));
        binding.iconImage.setOnFocusChangeListener(new FocusListener(this, 3));
        binding.backButton.setOnFocusChangeListener(new FocusListener(this, 0));

        // Outside M3U mode, extra details are requested with the account credentials; ApiCallback
        // code 6 hands the reply to ResultCallback code 0.
        if (!preferences.isM3uMode()) {
            String vodId = movie.getStream_id();

            ResultCallback callback = new ResultCallback(0, this);

            ApiClient.create(preferences.getServerUrl())
                    .getVodInfo(preferences.getUsername(),
                            preferences.getPassword(),
                            vodId)
                    .enqueue(new ApiCallback(6, callback));
        } else {
            binding.contentSwitcher.showNext();
            clearMovieInfo();
        }

        // Initialize handler and runnables
        handler = new Handler(Looper.getMainLooper());
        backdropRunnable = new BackdropRunnable(this, 0);
        scrollRunnable = new BackdropRunnable(this, 1);

        // The handler is bound to the main looper, so posted runnables run on the UI thread and
        // may touch views.
        handler.post(backdropRunnable);

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onCreateView set up the handler.
        if (handler != null && backdropRunnable != null) {
            handler.removeCallbacks(backdropRunnable);
        }
        if (handler != null && scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view, so code that uses binding must only run while the view
        // exists.
        binding = null;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // Only key-down events are handled; every other action returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:

                    // Down moves from the back button to play, and from the action row into the
                    // cast list when it has items. The key is consumed even when the list is empty
                    // or already has focus, so focus does not leave the screen.
                    if (binding.backButton.hasFocus()) {
                        binding.searchButton.requestFocus();
                        return true;
                    } else if (binding.searchButton.hasFocus() ||
                            binding.cancelButton.hasFocus() ||
                            binding.iconImage.hasFocus()) {

                        if (!castItems.isEmpty()) {
                            binding.channelGrid.requestFocus();
                        }
                    } else if (binding.channelGrid.hasFocus()) {
                        // The cast list keeps the focus.
                    } else {
                        return false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_UP:

                    // Up moves from the cast list to the play button, and from any action-row
                    // button to the back button.
                    if (binding.channelGrid.hasFocus()) {
                        binding.searchButton.requestFocus();
                    } else if (binding.iconImage.hasFocus() ||
                            binding.searchButton.hasFocus() ||
                            binding.cancelButton.hasFocus()) {

                        binding.backButton.requestFocus();

                    } else {
                        return false;
                    }
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:

                    // Left is swallowed while the host has a fragment swap pending, and is
                    // otherwise left to default handling.
                    if (((MainActivity) activity).pendingFragmentSwap) {
                        return true;
                    }
                    return false;

                case KeyEvent.KEYCODE_BACK:

                    // Back pops this screen off the activity's back stack, the same as the back
                    // button.
                    requireActivity().getSupportFragmentManager().popBackStack();
                    return true;

                default:
                    return false;
            }
        }
        return false;
    }
}
