package data;

import entries.MediaEntry;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    public final List<MediaEntry> entries = new ArrayList<>();

    public void updateEntry(MediaEntry entry, int position, boolean favorite) {
        entry.position = position;
        entry.favorite = favorite;
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
    }
}
