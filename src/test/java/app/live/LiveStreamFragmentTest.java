package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LiveSearchFragment;
import app.dialog.PinEntryFragment;
import app.dialog.ResolutionDialogFragment;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import live.MobileLiveStreamFragment;
import live.TvLiveStreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamFragmentTest {

    public static TvLiveStreamFragment open(String deviceType) {
        return open(deviceType, 0);
    }

    public static TvLiveStreamFragment open(String deviceType, int playlist) {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).setDeviceType(deviceType);
        StubServers.xtream.requests.clear();
        MainActivity main = Host.openMain(playlist);
        List items = main.listAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (((MenuItem) items.get(i)).key.equals("live_tv")) {
                Host.click(main.findViewById(R.id.grid), i);
            }
        }
        TvLiveStreamFragment live = (TvLiveStreamFragment) main.getSupportFragmentManager().findFragmentByTag("live_tv");
        assertTrue(Host.waitFor(() -> live.getView() != null && live.currentChannel != null, 10000));
        return live;
    }

    public static List<String> titles(RecyclerView list) {
        Host.settle(300);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleText)).getText().toString());
        }
        return names;
    }

    public static void play(TvLiveStreamFragment live, int channel, String streamId) {
        StubServers.xtream.requests.clear();
        Host.click(live.channelGrid, channel);
        playing(live, streamId);
    }

    public static void playing(TvLiveStreamFragment live, String streamId) {
        String path = "live/tester/pass123/" + streamId + ".ts";
        assertEquals(StubServers.xtream.url() + path, live.streamUrl);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/" + path), 5000));
    }

    private static String hour(long seconds, int slots) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date((seconds / 3600 + slots) * 3600 * 1000));
    }

    @Test
    public void tvLiveTvPlaysACategorysChannelsWithNowNextFavouritesNumberKeysAndFullScreen() {
        TvLiveStreamFragment live = open("tv");
        MainActivity main = (MainActivity) live.getActivity();

        assertEquals(List.of("Recently viewed", "All", "Favorite", "Lock", "News", "Sports", "Kids", "XXX Adult"), titles(live.categoryGrid));
        assertEquals(List.of("News One", "World Report", "Sport Arena", "Goal TV", "Cartoon Time", "Night Channel"), titles(live.channelGrid));
        Host.click(live.categoryGrid, 5);
        assertEquals(List.of("Sport Arena", "Goal TV"), titles(live.channelGrid));
        play(live, 0, "103");
        assertEquals("Sports >> Sport Arena", live.breadcrumbText.getText().toString());

        long now = System.currentTimeMillis() / 1000;
        String[] programmes = {"Match Day Live", "Goals Review", "Tennis Open"};
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.stream().anyMatch(r -> r.contains("get_short_epg") && r.endsWith("stream_id=103")), 5000));
        Host.settle(300);
        assertEquals(programmes[(int) (now / 3600 % 3)], live.currentTitleText.getText().toString());
        assertEquals(hour(now, 0), live.currentTimeText.getText().toString());
        assertEquals(programmes[(int) ((now / 3600 + 1) % 3)], live.nextTitleText.getText().toString());
        assertEquals(hour(now, 1), live.nextTimeText.getText().toString());

        live.favoriteButton.performClick();
        Host.settle(300);
        assertEquals(live.wordModels.getRemove_favorites(), live.favoriteButton.getText().toString());
        Host.click(live.categoryGrid, 2);
        assertEquals(List.of("Sport Arena"), titles(live.channelGrid));
        assertEquals(View.VISIBLE, live.channelGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteIcon).getVisibility());
        live.channelGrid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Host.settle(300);
        assertEquals(View.GONE, live.channelGrid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favoriteIcon).getVisibility());
        assertEquals(List.of(), live.preferences.getFavoriteChannels());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Host.click(live.categoryGrid, 0);
        assertEquals(List.of("Sport Arena"), titles(live.channelGrid));

        StubServers.xtream.requests.clear();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
        assertEquals("5", live.channelNumberText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Cartoon Time", live.channelName);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/live/tester/pass123/105.ts"), 5000));

        Host.click(live.categoryGrid, 4);
        play(live, 0, "101");
        live.playerView.performClick();
        assertTrue(live.fullscreen);
        assertEquals(View.GONE, live.channelGrid.getVisibility());
        assertEquals(View.VISIBLE, live.infoPanel.getVisibility());
        StubServers.xtream.requests.clear();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("World Report", live.channelName);
        live.audioButton.performClick();
        assertEquals(live.wordModels.getNo_audio(), ShadowToast.getTextOfLatestToast());
        live.captionButton.performClick();
        assertEquals(live.wordModels.getNo_subtitle(), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/live/tester/pass123/102.ts"), 5000));

        live.aspectButton.performClick();
        Host.settle(300);
        ResolutionDialogFragment aspect = (ResolutionDialogFragment) live.getChildFragmentManager().findFragmentByTag("fragment_aspect");
        Host.click(aspect.listView, 4);
        AspectRatioFrameLayout frame = live.playerView.findViewById(R.id.exo_content_frame);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, live.playerView.getResizeMode());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, frame.getResizeMode());
        assertFalse(aspect.isAdded());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(live.fullscreen);
        assertEquals(View.VISIBLE, live.channelGrid.getVisibility());
    }

    @Test
    public void theChannelsOfAnUnlockedCategoryStartFromItsFirstChannel() {
        TvLiveStreamFragment live = open("tv");
        MainActivity main = (MainActivity) live.getActivity();
        play(live, 4, "105");
        Host.click(live.categoryGrid, 7);
        PinEntryFragment lock = (PinEntryFragment) live.getChildFragmentManager().findFragmentByTag("fragment_lock");
        lock.pinField.setText(live.preferences.getParentalPin());
        lock.submitButton.performClick();
        assertEquals(List.of("Night Channel"), titles(live.channelGrid));

        live.playerView.performClick();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Host.settle(300);
        assertTrue(live.getChildFragmentManager().findFragmentByTag("fragment_channel_lock") != null);
    }

    @Test
    public void mobileLiveTvSortsChannelsAndItsSearchPlaysTheChosenChannel() {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).sharedPreferences.edit().putInt("live_sort", 2).apply();
        TvLiveStreamFragment live = open("mobile");
        assertTrue(live instanceof MobileLiveStreamFragment);

        assertEquals(List.of("World Report", "Sport Arena", "Night Channel", "News One", "Goal TV", "Cartoon Time"), titles(live.channelGrid));
        play(live, 1, "103");
        live.playerView.performClick();
        live.playerView.performClick();
        assertEquals(View.VISIBLE, live.searchButton.getVisibility());
        live.searchButton.performClick();
        Host.settle(300);
        LiveSearchFragment search = (LiveSearchFragment) live.getChildFragmentManager().findFragmentByTag("fragment_search");
        assertEquals(6, titles(search.channelGrid).size());
        search.searchField.setText("o");
        assertEquals(List.of("News One", "World Report", "Sport Arena", "Goal TV", "Cartoon Time"), titles(search.channelGrid));
        search.searchField.setText("rep");
        assertEquals(List.of("World Report"), titles(search.channelGrid));

        StubServers.xtream.requests.clear();
        Host.click(search.channelGrid, 0);
        assertFalse(search.isAdded());
        assertEquals(StubServers.xtream.url() + "live/tester/pass123/102.ts", live.streamUrl);
        assertEquals("World Report", live.epgTitleText.getText().toString());
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/live/tester/pass123/102.ts"), 5000));
    }

    @Test
    public void anAdultFavouriteChosenInTheM3uLiveSearchAsksForTheParentalPin() {
        TvLiveStreamFragment live = open("tv", 1);
        List<String> all = titles(live.channelGrid);
        live.channelGrid.findViewHolderForAdapterPosition(all.indexOf("Night Channel")).itemView.performLongClick();
        Host.settle(300);
        Host.click(live.categoryGrid, 2);
        assertEquals(List.of("Night Channel"), titles(live.channelGrid));
        String playing = live.streamUrl;

        live.searchButton.performClick();
        Host.settle(300);
        LiveSearchFragment search = (LiveSearchFragment) live.getChildFragmentManager().findFragmentByTag("fragment_search");
        Host.click(search.channelGrid, 0);
        assertTrue(search.isAdded());
        assertTrue(search.getChildFragmentManager().findFragmentByTag("fragment_channel_lock") != null);
        assertEquals(playing, live.streamUrl);
    }
}
