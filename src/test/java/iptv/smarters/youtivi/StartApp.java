package iptv.smarters.youtivi;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity activity = Host.launch();
        for (Activity next = activity; next != null; next = Host.follow(activity)) {
            System.out.println("started " + next.getIntent());
            activity = next;
            Host.settle(4000);
        }
        System.out.println(Host.screen(activity));
    }
}
