package subtitles;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.common.Player;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubtitleTextView extends AppCompatTextView implements Runnable {
    private static final Pattern TIMING = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<long[]> times = new ArrayList<>();
    private final ArrayList<String> texts = new ArrayList<>();
    private Player player;

    public SubtitleTextView(Context context) {
        super(context);
    }

    public SubtitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setSubSource(String url) {
        handler.removeCallbacks(this);
        new Thread(() -> {
            ArrayList<long[]> newTimes = new ArrayList<>();
            ArrayList<String> newTexts = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
                String line;
                StringBuilder text = null;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIMING.matcher(line);
                    if (m.find()) {
                        newTimes.add(new long[]{millis(m, 1), millis(m, 5)});
                        text = new StringBuilder();
                        newTexts.add("");
                    } else if (text != null && !line.trim().isEmpty()) {
                        text.append(text.length() > 0 ? "\n" : "").append(line.trim());
                        newTexts.set(newTexts.size() - 1, text.toString());
                    } else {
                        text = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.post(() -> {
                times.clear();
                times.addAll(newTimes);
                texts.clear();
                texts.addAll(newTexts);
                run();
            });
        }).start();
    }

    private static long millis(Matcher m, int group) {
        return ((Long.parseLong(m.group(group)) * 60 + Long.parseLong(m.group(group + 1))) * 60 + Long.parseLong(m.group(group + 2))) * 1000 + Long.parseLong(m.group(group + 3));
    }

    @Override
    public void run() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        String current = "";
        for (int i = 0; i < times.size(); i++) {
            if (position >= times.get(i)[0] && position <= times.get(i)[1]) {
                current = texts.get(i);
                break;
            }
        }
        setText(current);
        handler.postDelayed(this, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(this);
    }
}
