package tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import iptv.smarters.youtivi.app.MyApp;
import iptv.smarters.youtivi.base.ContentLoader;
import iptv.smarters.youtivi.base.LoadResultCallback;
import iptv.smarters.youtivi.models.EPGChannel;
import iptv.smarters.youtivi.models.MovieModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import playlist.PlaylistEntry;

public final class LoadTask {
    public static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    public static final Pattern HEADER = Pattern.compile("#EXTINF(?:[^,\"]|\"[^\"]*\")*,");
    public final ContentLoader owner;
    public final int kind;
    public String url;
    public ResultListener resultListener;
    public LoadResultCallback errorListener;
    public volatile boolean finished = false;
    public volatile boolean cancelRequested = false;
    public Thread thread;

    public LoadTask(ContentLoader owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void execute(Object first, Object second) {
        Handler handler = new Handler(Looper.getMainLooper());
        thread = new Thread(() -> {
            List result = null;
            try {
                result = load();
            } catch (Exception ignored) {
            }
            List answer = result;
            handler.post(() -> {
                finished = true;
                if (cancelRequested) {
                    return;
                }
                if (answer != null) {
                    resultListener.onResult(answer);
                } else if (errorListener != null) {
                    errorListener.runAction();
                }
            });
        });
        thread.start();
    }

    public final boolean cancel(boolean interrupt) {
        cancelRequested = true;
        if (interrupt && thread != null) {
            thread.interrupt();
        }
        return true;
    }

    public final List load() throws Exception {
        MyApp app = (MyApp) owner.getApplicationContext();
        switch (kind) {
            case 0:
                return convert(app.liveList, EPGChannel.class, "stream_icon");
            case 1:
                return convert(app.movieList, MovieModel.class, "stream_icon");
            default:
                return parse(url);
        }
    }

    public static List convert(List entries, Class type, String iconKey) {
        Gson gson = new Gson();
        Map<String, String> groups = new LinkedHashMap<>();
        List list = new ArrayList();
        int num = 0;
        for (Object obj : entries) {
            PlaylistEntry entry = (PlaylistEntry) obj;
            if (!groups.containsKey(entry.group)) {
                groups.put(entry.group, String.valueOf(groups.size() + 1));
            }
            num++;
            JsonObject json = new JsonObject();
            json.addProperty("num", num);
            json.addProperty("name", entry.name);
            json.addProperty("stream_id", String.valueOf(num));
            json.addProperty(iconKey, entry.logo);
            json.addProperty("category_id", groups.get(entry.group));
            json.addProperty("category_name", entry.group);
            json.addProperty("tv_archive", "0");
            json.addProperty("url", entry.url);
            String path = entry.url.split("\\?")[0];
            int dot = path.lastIndexOf('.');
            String extension = dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "mp4";
            json.addProperty("extension", extension);
            json.addProperty("container_extension", extension);
            list.add(gson.fromJson(json, type));
        }
        return list;
    }

    public static List<PlaylistEntry> parse(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        List<PlaylistEntry> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            PlaylistEntry current = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    current = new PlaylistEntry();
                    Matcher header = HEADER.matcher(line);
                    int comma = header.lookingAt() ? header.end() - 1 : line.lastIndexOf(',');
                    current.name = comma >= 0 ? line.substring(comma + 1).trim() : "";
                    Matcher matcher = ATTRIBUTE.matcher(comma >= 0 ? line.substring(0, comma) : line);
                    while (matcher.find()) {
                        switch (matcher.group(1)) {
                            case "tvg-id":
                                current.tvgId = matcher.group(2);
                                break;
                            case "tvg-logo":
                                current.logo = matcher.group(2);
                                break;
                            case "group-title":
                                current.group = matcher.group(2);
                                break;
                            case "tvg-name":
                                if (current.name.isEmpty()) {
                                    current.name = matcher.group(2);
                                }
                                break;
                        }
                    }
                } else if (current != null && !line.isEmpty() && !line.startsWith("#")) {
                    current.url = line;
                    entries.add(current);
                    current = null;
                }
            }
        } finally {
            connection.disconnect();
        }
        return entries;
    }
}
