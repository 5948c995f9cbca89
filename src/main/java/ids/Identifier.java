package ids;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bridge.InfoSource;
import kotlin.LazyKt;
import values.IdValues;

/** A device id; a missing value counts as empty. */
public abstract class Identifier {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    public final String value;

    protected Identifier(String value) {
        this.value = value == null ? "" : value;
    }

    public String text() {
        return value;
    }

    /** The device's ids, each read when first asked for, and the executor that picks from them. */
    public static InfoSource load(Context context) {
        ContentResolver resolver = context.getContentResolver();
        IdValues values = new IdValues(
                LazyKt.lazy(() -> new FirstId(Settings.Secure.getString(resolver, "android_id"))),
                LazyKt.lazy(() -> new SecondId(servicesId(resolver))),
                LazyKt.lazy(() -> new FallbackId(UUID.randomUUID().toString())));
        return new InfoSource(values, EXECUTOR);
    }

    /** The services framework's decimal android_id in hex, or null where it is absent. */
    private static String servicesId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(Uri.parse("content://com.google.android.gsf.gservices"), null, null,
                new String[] {"android_id"}, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 2
                    ? Long.toHexString(Long.parseLong(cursor.getString(1))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
