/*
 * Subclasses only pass their value up. load builds each id lazily, so a value is read from the
 * device only when it is first asked for. It then hands the three lazy ids and the executor out
 * together in an InfoSource.
 */
package ids;

import android.content.ContentResolver;
import android.content.Context;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.providers.SystemInfoProvider;
import app.version.VersionHolder;
import app.webview.bridge.ServiceHolder;
import bridge.InfoSource;
import kotlin.LazyKt;
import values.IdValues;

/** A device id; a missing value counts as empty. */
public abstract class Identifier {
    /**
     * A single thread for the whole process, shared by every load; it is a daemon, so a pending
     * task never keeps the process from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    public final String value;

    protected Identifier(String value) {
        // For example, null becomes "", so text() never returns null.
        this.value = value == null ? "" : value;
    }

    public String text() {
        return value;
    }

    /** The device's ids, each read when first asked for, and the executor that picks from them. */
    public static InfoSource load(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // The resolver is captured now, but each provider runs only on first access and at most
        // once, since LazyKt.lazy synchronizes by default. The fallback is a new random UUID on
        // every load.
        IdValues values = new IdValues(
                LazyKt.lazy(() -> new FirstId((String) new SystemInfoProvider(new VersionHolder(resolver), 2).invoke())),
                LazyKt.lazy(() -> new SecondId((String) new SystemInfoProvider(new ServiceHolder(resolver), 3).invoke())),
                LazyKt.lazy(() -> new FallbackId(UUID.randomUUID().toString())));
        return new InfoSource(values, EXECUTOR);
    }
}
