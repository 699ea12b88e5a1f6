package mapping;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metrics.MetricsReport;

import store.EventDatabase;

import support.ValueBox;

public final class CursorCallback {
    public final EventDatabase store;
    public final Map<String, List<long[]>> counts;
    public final ValueBox builder;
    public final int kind;

    public CursorCallback(EventDatabase store, Map counts, ValueBox builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    public final Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            counts.computeIfAbsent(source, key -> new ArrayList<>()).add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        ((List) builder.secondary).addAll(counts.entrySet());
        return new MetricsReport(builder);
    }
}
