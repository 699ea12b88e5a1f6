package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import analytics.StoreQuery;

import mapping.CursorCallback;

import metrics.DropReason;

public class EventDatabase implements EventStorage, HealthMetricsStorage {
    public final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;

    public interface Clock {
        long currentTime();
    }

    public static final class Config {
        public final long cleanUpAge;

        public Config(long cleanUpAge) {
            this.cleanUpAge = cleanUpAge;
        }
    }

    public EventDatabase(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public final SQLiteDatabase getDatabase() {
        return database;
    }

    public final void recordDropped(int count, DropReason reason, String source) {
        SQLiteStatement update = database.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, source);
        update.bindLong(3, reason.ordinal());
        if (update.executeUpdateDelete() == 0) {
            SQLiteStatement insert = database.compileStatement(
                    "INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)");
            insert.bindString(1, source);
            insert.bindLong(2, reason.ordinal());
            insert.bindLong(3, count);
            insert.executeInsert();
            insert.close();
        }
        update.close();
    }

    public final Object runInTransaction(StoreQuery query) {
        database.beginTransaction();
        try {
            Object result = query.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public static Object withCursor(Cursor cursor, CursorCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
