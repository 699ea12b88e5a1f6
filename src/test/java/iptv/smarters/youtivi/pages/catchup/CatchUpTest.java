package iptv.smarters.youtivi.pages.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.dialog.ExitNextDialogFragment;
import app.dialog.PinEntryFragment;

import io.realm.Realm;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.base.helper.AppPreferences;
import iptv.smarters.youtivi.models.CatchUpEpg;
import iptv.smarters.youtivi.models.CatchupModel;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.pages.MainActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {

    private static CatchUpFragment openCatchUp(String device) {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).setDeviceType(device);
        CatchUpFragment catchUp = (CatchUpFragment) Host.openMenu(Host.openMain(0), "catch_up");
        assertTrue(Host.waitFor(() -> catchUp.catchUpModels != null && !catchUp.catchUpModels.isEmpty(), 10000));
        Host.settle(200);
        return catchUp;
    }

    private static List<String> titles(List events) {
        List<String> titles = new ArrayList<>();
        for (Object event : events) {
            titles.add(new String(Base64.getDecoder().decode(((CatchUpEpg) event).getTitle())));
        }
        return titles;
    }

    private static int firstWithArchive(List events, int archive) {
        int index = 0;
        while (((CatchUpEpg) events.get(index)).getHas_archive() != archive) {
            index++;
        }
        return index;
    }

    private static void assertPlays(CatchUpPlayerActivity player, CatchUpEpg programme, String channel) {
        String start = programme.getStart();
        String path = "timeshift/tester/pass123/60/" + start.substring(0, 10) + ":" + start.substring(11, 13) + "-"
                + start.substring(14, 16) + "/" + channel + ".ts";
        assertEquals(StubServers.xtream.url() + path, player.currentStream);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/" + path), 5000));
    }

    @Test
    public void theBrowserListsArchivedChannelsTheirDaysAndEachDaysProgrammesOnTv() {
        CatchUpFragment catchUp = openCatchUp("tv");
        assertEquals(List.of("Recently viewed", "All", "Favorite", "Lock", "News", "Sports"),
                Host.texts(catchUp.binding.categoriesGrid, R.id.titleText));
        assertEquals(List.of("News One", "Sport Arena"), Host.texts(catchUp.binding.channelsGrid, R.id.titleText));
        assertTrue(StubServers.xtream.requests.contains("/player_api.php?action=get_simple_data_table&username=tester&password=pass123&stream_id=101"));

        List<String> days = new ArrayList<>();
        for (Object event : catchUp.epgList) {
            String day = String.valueOf(Integer.parseInt(((CatchUpEpg) event).getStart().substring(8, 10)));
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        assertEquals(days, Host.texts(catchUp.binding.daysGrid, R.id.dateNumber));
        CatchupModel today = (CatchupModel) catchUp.catchUpModels.get(catchUp.selectedDay);
        assertEquals(catchUp.dateFormat.format(new java.util.Date()), today.getName());
        List<String> shown = Host.texts(catchUp.binding.programsGrid, R.id.epgTitle);
        assertTrue(!shown.isEmpty() && Collections.indexOfSubList(titles(today.getEpgEvents()), shown) >= 0);

        Host.click(catchUp.binding.daysGrid, 0);
        List<String> first = titles(((CatchupModel) catchUp.catchUpModels.get(0)).getEpgEvents());
        shown = Host.texts(catchUp.binding.programsGrid, R.id.epgTitle);
        assertTrue(!shown.isEmpty() && Collections.indexOfSubList(first, shown) >= 0);

        Host.click(catchUp.binding.categoriesGrid, 5);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains(
                "/player_api.php?action=get_simple_data_table&username=tester&password=pass123&stream_id=103"), 5000));
        assertEquals(List.of("Sport Arena"), Host.texts(catchUp.binding.channelsGrid, R.id.titleText));
    }

    @Test
    public void aPastProgrammePlaysFromTheTimeshiftUrlAndPlayNextMovesToTheNextOnMobile() {
        CatchUpFragment catchUp = openCatchUp("mobile");
        int current = firstWithArchive(catchUp.epgEvents, 0);
        catchUp.binding.programsGrid.scrollToPosition(current);
        Host.click(catchUp.binding.programsGrid, current);
        assertNull(shadowOf(catchUp.getActivity()).getNextStartedActivity());
        assertEquals("This program can not be play", ShadowToast.getTextOfLatestToast());

        Host.click(catchUp.binding.daysGrid, catchUp.selectedDay - 1);
        List events = catchUp.epgEvents;
        Host.click(catchUp.binding.programsGrid, 0);
        CatchUpPlayerActivity player = (CatchUpPlayerActivity) Host.follow(catchUp.getActivity());
        assertPlays(player, (CatchUpEpg) events.get(0), "101");
        assertEquals(titles(events).get(0), player.titleText.getText().toString());

        assertTrue(Host.waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("fragment_error") != null
                && player.getSupportFragmentManager().findFragmentByTag("fragment_error").isResumed(), 10000));
        ((ExitNextDialogFragment) player.getSupportFragmentManager().findFragmentByTag("fragment_error")).playNextButton.performClick();
        assertPlays(player, (CatchUpEpg) events.get(1), "101");
        assertEquals(1, player.currentIndex);
    }

    @Test
    public void aLockedFirstChannelsGuideIsFetchedOnceAndOnlyAfterItsPin() {
        new AppPreferences(RuntimeEnvironment.getApplication(), 0).setDeviceType("mobile");
        MainActivity main = Host.openMain(0);
        Realm.getDefaultInstance().executeTransaction(r -> r.where(EPGChannel.class).equalTo("name", "News One").findFirst().setIs_locked(true));
        StubServers.xtream.requests.clear();
        CatchUpFragment catchUp = (CatchUpFragment) Host.openMenu(main, "catch_up");
        Host.settle(500);
        String guide = "/player_api.php?action=get_simple_data_table&username=tester&password=pass123&stream_id=101";
        assertFalse(StubServers.xtream.requests.contains(guide));

        PinEntryFragment pin = (PinEntryFragment) catchUp.getChildFragmentManager().findFragmentByTag("fragment_channel_lock");
        assertNotNull(pin);
        pin.pinField.setText("0000");
        pin.submitButton.performClick();
        assertTrue(Host.waitFor(() -> catchUp.catchUpModels != null && !catchUp.catchUpModels.isEmpty(), 10000));
        assertEquals(1, Collections.frequency(StubServers.xtream.requests, guide));
    }

    @Test
    public void thePlayerPlaysOnFromWhereItStoodWhenItComesBackAfterAnotherScreen() throws IOException {
        CatchUpFragment catchUp = openCatchUp("mobile");
        Host.click(catchUp.binding.daysGrid, catchUp.selectedDay - 1);
        try (ServerSocket silent = new ServerSocket(0)) {
            new AppPreferences(catchUp.getActivity(), 0).sharedPreferences.edit().putString("server_url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
            Host.click(catchUp.binding.programsGrid, 0);
            CatchUpPlayerActivity player = Host.comeBackAfterAnotherScreen(Robolectric.buildActivity(CatchUpPlayerActivity.class,
                    shadowOf(catchUp.getActivity()).getNextStartedActivity()).setup());
            assertEquals(player.currentStream, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }
}
