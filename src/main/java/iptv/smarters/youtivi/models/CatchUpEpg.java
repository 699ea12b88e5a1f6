package iptv.smarters.youtivi.models;

public class CatchUpEpg {
    private String title;
    private String description;
    private String start;
    private String end;
    private long start_timestamp;
    private long stop_timestamp;
    private int now_playing;
    private int has_archive;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public long getStop_timestamp() {
        return stop_timestamp;
    }

    public int getNow_playing() {
        return now_playing;
    }

    public int getHas_archive() {
        return has_archive;
    }

    public String getReadableDuration() {
        long minutes = (stop_timestamp - start_timestamp) / 60;
        if (minutes <= 0) {
            return "";
        }
        return minutes >= 60 ? (minutes / 60) + "h " + (minutes % 60) + "m" : minutes + "m";
    }

    public int getProgress() {
        long now = System.currentTimeMillis() / 1000L;
        if (stop_timestamp <= start_timestamp || now <= start_timestamp) {
            return 0;
        }
        return now >= stop_timestamp ? 100 : (int) ((now - start_timestamp) * 100 / (stop_timestamp - start_timestamp));
    }
}
