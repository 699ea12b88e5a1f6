/*
 * Packs several small callbacks into one class, where an int kind fixed at construction decides
 * how the single captured value is cast and used. verify wraps a held TLS verifier, and getScore
 * rates a media codec against a held Format. execute runs one of four event-store database jobs,
 * and invoke forwards the value to a matching playback listener method. A value of the wrong type
 * for its kind fails with ClassCastException.
 */
package org.apache.hc.core5.http2.ssl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import analytics.EventInfo;
import analytics.PlaybackListener;
import analytics.StoreQuery;

import codec.CodecScorer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLException;

import listeners.ListenerEvent;

import mapping.CursorCallback;

import metrics.DropReason;
import metrics.MetricsReport;

import org.apache.hc.core5.net.NamedEndpoint;
import org.apache.hc.core5.reactor.ssl.SSLSessionVerifier;
import org.apache.hc.core5.reactor.ssl.TlsDetails;

import refs.StoreRef;

import data.DatabaseHelper;

import store.EventDatabase;

import support.ValueBox;

import tasks.Task;

import entries.MediaEntry;

/**
 * Multi-purpose callback: the value of {@code kind} selects what {@link #execute()} and
 * {@link #invoke(Object)} do with the captured {@code value}; {@link #verify} hands the TLS
 * session verification to the {@link SSLSessionVerifier} held in {@code value}.
 *
 */
public final class MultiPurposeCallback implements SSLSessionVerifier, Task, ListenerEvent, CodecScorer {
    /**
     * Selects the branch in execute and invoke; a value that is not listed falls to that switch's
     * default.
     */
    public final int kind;
    public final Object value;

    @Override
    public TlsDetails verify(final NamedEndpoint endpoint, final SSLEngine sslEngine) throws SSLException {
        // The held value must be an SSLSessionVerifier; ConscryptSupport.verify wraps it, and the
        // returned verifier does the check.
        return ConscryptSupport.verify((SSLSessionVerifier) value).verify(endpoint, sslEngine);
    }

    public MultiPurposeCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public int getScore(Object candidate) {
        Format format = (Format) this.value;
        // A codec scores 0 unless its MIME type equals the format's sample MIME type or that
        // format's alternative codec MIME type.
        if (!((MediaCodecInfo) candidate).mimeType.equals(format.sampleMimeType) && !((MediaCodecInfo) candidate).mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            return 0;
        }
        // A matching codec scores 1 only if it functionally supports the format, so the result is
        // always 0 or 1.
        if (((MediaCodecInfo) candidate).isFormatFunctionallySupported(format)) {
            return 1;
        }
        return 0;
    }

    public MultiPurposeCallback(EventInfo session, Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Reached for kind 0 or any other value besides 1, 2 and 3; value is a ValueBox
            // holding the database as primary and the helper as secondary.
            default:
                {
                    final ValueBox box = (ValueBox) value;
                    // The query's result is iterated as media entries, and each is passed to
                    // updateEntry with 1 and false.
                    for (MediaEntry target : (Iterable<MediaEntry>) ((EventDatabase) box.primary)
                            .runInTransaction(new StoreQuery(3))) {
                        ((DatabaseHelper) box.secondary).updateEntry(target, 1, false);
                    }
                    return null;
                }
            case 1:
                {
                    EventDatabase store = (EventDatabase) value;
                    ValueBox builder = new ValueBox(16, false);
                    builder.primary = null;
                    builder.secondary = new ArrayList<>();
                    builder.extra = null;
                    builder.name = "";
                    HashMap counts = new HashMap<>();
                    final SQLiteDatabase db = store.getDatabase();
                    // endTransaction in finally rolls back when the read throws, because
                    // setTransactionSuccessful is then skipped; the exception still propagates.
                    db.beginTransaction();
                    MetricsReport report;
                    try {
                        // The report is whatever withCursor returns after the callback has read
                        // the log_source, reason and events_dropped_count rows.
                        report = (MetricsReport) EventDatabase.withCursor(
                                db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                                new CursorCallback(store, counts, builder, 5));
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return report;
                }
            case 2:
                {
                    EventDatabase store = (EventDatabase) value;
                    // With currentTime 1,000,000 and cleanUpAge 600,000, the cutoff is 400,000, so
                    // rows with timestamp_ms below 400,000 are affected.
                    final long cutoff = store.clock.currentTime() - store.config.cleanUpAge;
                    final SQLiteDatabase db = store.getDatabase();
                    db.beginTransaction();
                    int deleted;
                    try {
                        // One argument array feeds both the count and the delete, so the rows
                        // recorded as dropped are exactly the rows removed.
                        final String[] selectionArgs = {String.valueOf(cutoff)};

                        final Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                selectionArgs);
                        try {
                            // Counting must precede the delete, or the grouped query would find
                            // nothing; each transport's count is recorded as MESSAGE_TOO_OLD.
                            while (cursor.moveToNext()) {
                                store.recordDropped(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                            }
                        } finally {
                            cursor.close();
                        }
                        deleted = db.delete("events", "timestamp_ms < ?", selectionArgs);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // Boxed row count; 0 when no event is older than the cutoff.
                    return deleted;
                }
            case 3:
                {
                    EventDatabase store = (EventDatabase) ((StoreRef) value).target;
                    final SQLiteDatabase db = store.getDatabase();
                    db.beginTransaction();
                    try {
                        // Clearing the dropped counters and stamping the upload time share one
                        // transaction, so neither change persists without the other.
                        db.compileStatement("DELETE FROM log_event_dropped").execute();
                        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.currentTime()).execute();
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }
        }
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            // Reached for any kind other than 5, 6 or 7; value must be a VideoSize.
            default:
                VideoSize videoSize = (VideoSize) this.value;
                ((PlaybackListener) listener).onVideoSizeChanged(videoSize);
                return;
            case 7:
                PlaybackException error = (PlaybackException) this.value;
                ((PlaybackListener) listener).onPlayerError(error);
                return;
            case 6:
                DecoderCounters counters = (DecoderCounters) this.value;
                ((PlaybackListener) listener).onVideoDisabled(counters);
                return;
            case 5:
                MediaLoadData loadData = (MediaLoadData) this.value;
                ((PlaybackListener) listener).onLoadError(loadData);
                return;
        }
    }

    /**
     * Only loadData is kept, and kind is fixed at 5, so invoke reports it through onLoadError.
     */
    public MultiPurposeCallback(EventInfo session, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean canceled) {
        this.kind = 5;
        this.value = loadData;
    }

}
