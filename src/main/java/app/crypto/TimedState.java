/*
 * Shared heartbeat state. startedAt and result are volatile, so a value written by one thread is
 * visible to readers on another.
 */
package app.crypto;

import java.util.LinkedHashMap;

/**
 * The heartbeat check's state: when the SDK started (ms), the details it reports by name, and the
 * result of its last check.
 */
public final class TimedState {
    public volatile long startedAt;
    /**
     * A repeated name replaces the earlier detail and keeps the position where that name was first
     * reported.
     */
    public final LinkedHashMap<String, String> reports = new LinkedHashMap<>();

    public void report(String name, String detail) {
        this.reports.put(name, detail);
    }

    public volatile CheckResult result;

    /** Keeps the result of the latest heartbeat check. */
    public void update(Object result) {
        // A non-CheckResult argument throws ClassCastException; null clears the result.
        this.result = (CheckResult) result;
    }
}
