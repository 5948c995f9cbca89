/*
 * Bundles the lazily read ids with the executor; Identifier.load builds it with its shared
 * single-thread executor.
 */
package bridge;

import java.util.concurrent.ExecutorService;

import values.IdValues;

/** Where the device ids come from: their values and the executor that picks one. */
public final class InfoSource {
    public final IdValues values;
    public final ExecutorService executor;

    public InfoSource(IdValues values, ExecutorService executor) {
        this.values = values;
        this.executor = executor;
    }
}
