package iptv.smarters.youtivi.pages.futebol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import iptv.smarters.youtivi.Host;
import iptv.smarters.youtivi.R;
import iptv.smarters.youtivi.pages.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import servers.StubServers;

@RunWith(RobolectricTestRunner.class)
public class FutebolActivityTest {

    @Test
    public void aGameChosenOnTheFootballPageOpensItsChannelInLiveTv() {
        MainActivity main = Host.openMain(0);
        Host.click(main.findViewById(R.id.grid), 6);
        FutebolActivity football = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) football.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("file:///android_asset/jogos.html", shadowOf(page).getLastLoadedUrl());
        FutebolActivity.GameBridge bridge = (FutebolActivity.GameBridge) shadowOf(page).getJavascriptInterface("Android");

        bridge.openGame("{\"time1\":\"Flamengo\",\"time2\":\"Palmeiras\",\"competicao\":\"Brasileirao\",\"canais\":[{\"nome\":\"Canal Premiere\"}]}");
        Host.settle(100);
        assertEquals("Nenhum canal encontrado para este jogo.", ShadowToast.getTextOfLatestToast());
        bridge.openGame("{\"canais\":");
        Host.settle(100);
        assertEquals("Nao foi possivel abrir este jogo.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(football).getNextStartedActivity());

        bridge.openGame("{\"time1\":\"Flamengo\",\"time2\":\"Palmeiras\",\"canais\":[{\"nome\":\"Canal Premiere\"},{\"nome\":\"goal tv\"}]}");
        Host.settle(100);
        Intent live = shadowOf(football).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("live_tv", live.getStringExtra("navigate"));
        assertEquals("Goal TV", live.getStringExtra(FutebolChannelHelper.EXTRA_CHANNEL));

        MainActivity liveTv = Host.start(live);
        liveTv.onWindowFocusChanged(true);
        assertTrue(Host.waitFor(() -> StubServers.xtream.requests.contains("/live/tester/pass123/104.ts"), 10000));
        assertEquals("live_tv", liveTv.currentTag);
        assertNull(FutebolChannelHelper.pendingChannel);
    }
}
