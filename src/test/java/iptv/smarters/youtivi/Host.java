package iptv.smarters.youtivi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import iptv.smarters.youtivi.base.BasePlayerActivity;
import iptv.smarters.youtivi.pages.MainActivity;
import iptv.smarters.youtivi.pages.MenuItem;
import iptv.smarters.youtivi.pages.playlist.PlaylistActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public final class Host {

    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.resolveActivity(from.getPackageManager()) == null) {
            return null;
        }
        return start(next.setComponent(next.resolveActivity(from.getPackageManager())));
    }

    public static MainActivity openMain(int playlist) {
        PlaylistActivity playlists = start(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        click(playlists.findViewById(R.id.playlist_list), playlist);
        Fragment connect = playlists.getSupportFragmentManager().findFragmentByTag("fragment_connect");
        click(connect.getView().findViewById(R.id.connect_options), 0);
        if (!waitFor(() -> shadowOf(playlists).peekNextStartedActivity() != null, 20000)) {
            throw new AssertionError("the playlist did not open: " + screen(playlists));
        }
        return (MainActivity) follow(playlists);
    }

    public static Fragment openMenu(MainActivity main, String key) {
        if (!main.menuOpen) {
            main.toggleMenu();
            settle(200);
        }
        int position = 0;
        while (!((MenuItem) main.gridAdapter.items.get(position)).key.equals(key)) {
            position++;
        }
        main.menuGrid.scrollToPosition(position);
        click(main.menuGrid, position);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(key) != null, 1000);
        return main.getSupportFragmentManager().findFragmentByTag(key);
    }

    public static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    public static void click(RecyclerView list, int position) {
        if (!waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 10000)) {
            throw new AssertionError("no item " + position + " in " + list.getResources().getResourceEntryName(list.getId()));
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
    }

    public static <T extends BasePlayerActivity> T comeBackAfterAnotherScreen(ActivityController<T> controller) {
        controller.get().player.seekTo(300000);
        controller.pause().stop().restart().resume();
        T player = controller.get();
        if (player.player == null || player.player != player.playerView.getPlayer() || player.player.getCurrentPosition() != 300000) {
            throw new AssertionError("the player did not play on from 300000 ms");
        }
        return player;
    }

    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), 1, out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("dialog\n");
                print(dialog.getWindow().getDecorView(), 1, out);
            }
        }
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
