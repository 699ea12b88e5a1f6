package analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import entries.MediaEntry;

import java.util.ArrayList;
import java.util.List;

public final class StoreQuery {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    public final Object apply(SQLiteDatabase db) {
        List<MediaEntry> targets = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT transport_name FROM events", new String[0]);
        try {
            while (cursor.moveToNext()) {
                MediaEntry target = new MediaEntry();
                target.name = cursor.getString(0);
                targets.add(target);
            }
        } finally {
            cursor.close();
        }
        return targets;
    }
}
