package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.live.LiveStreamFragmentTest;

import iptv.smarters.youtivi.Host;

import java.util.List;

import live.TvLiveStreamFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PinEntryFragmentTest {

    private static PinEntryFragment pin(TvLiveStreamFragment live, String tag) {
        Host.settle(300);
        return (PinEntryFragment) live.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void enter(PinEntryFragment pin, String code) {
        pin.pinField.setText(code);
        pin.submitButton.performClick();
        Host.settle(300);
    }

    @Test
    public void adultCategoriesAndLockedChannelsOpenOnlyWithTheStoredPin() {
        TvLiveStreamFragment live = LiveStreamFragmentTest.open("tv");
        assertEquals("0000", live.preferences.getParentalPin());

        StubServers.xtream.requests.clear();
        Host.click(live.channelGrid, 5);
        enter(pin(live, "fragment_channel_lock"), "0000");
        LiveStreamFragmentTest.playing(live, "109");

        Host.click(live.categoryGrid, 7);
        PinEntryFragment adult = pin(live, "fragment_lock");
        enter(adult, "");
        assertEquals(live.wordModels.getPut_password(), ShadowToast.getTextOfLatestToast());
        enter(adult, "1234");
        assertEquals(live.wordModels.getPass_incorrect(), ShadowToast.getTextOfLatestToast());
        assertEquals("", adult.pinField.getText().toString());
        assertTrue(adult.isAdded());
        assertEquals(6, LiveStreamFragmentTest.titles(live.channelGrid).size());
        enter(adult, "0000");
        assertFalse(adult.isAdded());
        assertEquals(List.of("Night Channel"), LiveStreamFragmentTest.titles(live.channelGrid));

        Host.click(live.categoryGrid, 4);
        LiveStreamFragmentTest.play(live, 0, "101");
        live.playerView.performClick();
        live.lockButton.performClick();
        Host.settle(300);
        assertEquals(List.of("News One"), live.preferences.getLockedChannels());
        live.getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LiveStreamFragmentTest.play(live, 1, "102");
        StubServers.xtream.requests.clear();
        Host.click(live.channelGrid, 0);
        assertTrue(live.streamUrl.endsWith("/102.ts"));
        enter(pin(live, "fragment_channel_lock"), "0000");
        LiveStreamFragmentTest.playing(live, "101");

        Host.click(live.categoryGrid, 3);
        enter(pin(live, "fragment_lock"), "0000");
        assertEquals(List.of("News One"), LiveStreamFragmentTest.titles(live.channelGrid));
        live.playerView.performClick();
        live.lockButton.performClick();
        Host.settle(300);
        assertEquals(List.of(), live.preferences.getLockedChannels());
    }
}
