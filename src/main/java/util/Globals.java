/*
 * Holds shared static helpers: pigeon error wrapping, raw queries on a database, and two static
 * fields for the threat stream.
 */
package util;

import android.database.Cursor;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import app.quickactions.PigeonException;
import db.BoundQuery;
import db.Database;

/** Static helpers the libraries' pieces share. */
public final class Globals {
    private Globals() {
    }

    /**
     * Pigeon's error reply: [code, message, details] for a channel error, else the throwable's
     * class, text and trace.
     */
    public static List<Object> wrapError(Throwable error) {
        if (error instanceof PigeonException) {
            PigeonException channelError = (PigeonException) error;
            // A channel error keeps its own code and details, so the Dart side sees exactly what
            // was raised.
            return Arrays.asList(channelError.code, channelError.getMessage(), channelError.details);
        }
        // Any other throwable becomes three strings: its class name, its toString text, and its
        // cause followed by the full stack trace.
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }

    /** Runs the bound query on the database (Room's DBUtil.query). */
    public static Cursor query(Database database, BoundQuery query) {
        // Runs the bound SQL with its arguments and returns the cursor still open, so the caller
        // must close it.
        return database.sqlite.rawQuery(query.sql, query.args);
    }

    /** The threat stream's sink while the Dart side listens; null otherwise. */
    public static messaging.EventSink eventSink;

    /** Where the pending execution-state events go when the threat stream is listened to. */
    public static threats.ThreatDispatcher threatDispatcher;
}
