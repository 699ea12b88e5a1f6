package app.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import app.live.LiveStreamFragmentTest;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.catchup.CatchUpPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import live.TvLiveStreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

import utils.DateTimeUtils;

@RunWith(RobolectricTestRunner.class)
public class CatchUpFragmentTest {

    private static List<String> titles(List epgs) {
        List<String> titles = new ArrayList<>();
        for (Object epg : epgs) {
            titles.add(DateTimeUtils.formatText(((CatchUpEpg) epg).getTitle()));
        }
        return titles;
    }

    @Test
    public void backClosesTheEpgPanelAndLeavesTheMenuClosed() {
        TvLiveStreamFragment live = LiveStreamFragmentTest.open("tv");
        MainActivity main = (MainActivity) live.getActivity();
        live.subtitleButton.performClick();
        Host.settle(300);
        assertTrue(live.getChildFragmentManager().findFragmentById(R.id.liveStreamContainer) instanceof CatchUpFragment);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.settle(300);
        assertNull(live.getChildFragmentManager().findFragmentById(R.id.liveStreamContainer));
        assertFalse(main.menuOpen);
    }

    @Test
    public void theChannelsEpgPanelListsProgrammesByDayAndPlaysAnArchivedOneThroughTheCatchUpUrl() {
        TvLiveStreamFragment live = LiveStreamFragmentTest.open("mobile");
        LiveStreamFragmentTest.playing(live, "101");
        live.subtitleButton.performClick();
        Host.settle(300);
        CatchUpFragment epg = (CatchUpFragment) live.getChildFragmentManager().findFragmentById(R.id.liveStreamContainer);
        assertTrue(Host.waitFor(() -> epg.catchupModels != null, 5000));
        assertEquals("News One", epg.binding.channelNameText.getText().toString());

        long now = System.currentTimeMillis() / 1000;
        String[] programmes = {"Morning Briefing", "World Desk", "Business Hour", "Weather Watch"};
        SimpleDateFormat day = new SimpleDateFormat("MMM d, yyyy");
        List<String> days = new ArrayList<>();
        List<List<String>> shows = new ArrayList<>();
        for (long slot = now / 3600 - 30; slot < now / 3600 + 12; slot++) {
            String date = day.format(new Date(slot * 3600 * 1000));
            if (!days.contains(date)) {
                days.add(date);
                shows.add(new ArrayList<>());
            }
            shows.get(days.indexOf(date)).add(programmes[(int) (slot % 4)]);
        }
        List<String> shownDays = new ArrayList<>();
        for (Object model : epg.catchupModels) {
            shownDays.add(((CatchupModel) model).getName());
        }
        assertEquals(days, shownDays);
        int today = days.indexOf(day.format(new Date()));
        assertEquals(today, epg.dayAdapter.selectedPosition);
        assertEquals(shows.get(today), titles(epg.epgEvents));
        assertEquals(programmes[(int) (now / 3600 % 4)], epg.binding.titleText.getText().toString());
        assertEquals(String.valueOf(new Date().getDate()), ((TextView) epg.binding.dayGrid.findViewHolderForAdapterPosition(today)
                .itemView.findViewById(R.id.dateNumber)).getText().toString());

        epg.binding.epgGrid.scrollToPosition(epg.epgEvents.size() - 1);
        Host.click(epg.binding.epgGrid, epg.epgEvents.size() - 1);
        assertEquals("This program can not be play", ShadowToast.getTextOfLatestToast());

        epg.binding.epgGrid.scrollToPosition(0);
        Host.click(epg.binding.dayGrid, 0);
        assertEquals(shows.get(0), titles(epg.epgEvents));
        CatchUpEpg first = (CatchUpEpg) epg.epgEvents.get(0);
        StubServers.xtream.requests.clear();
        Host.click(epg.binding.epgGrid, 0);
        Intent started = shadowOf(live.getActivity()).peekNextStartedActivity();
        assertEquals(CatchUpPlayerActivity.class.getName(), started.getComponent().getClassName());
        Host.follow(live.getActivity());
        String path = "/timeshift/tester/pass123/60/" + new SimpleDateFormat("yyyy-MM-dd:HH-mm").format(new Date(first.getStart_timestamp() * 1000)) + "/101.ts";
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains(path), 5000));
    }
}
