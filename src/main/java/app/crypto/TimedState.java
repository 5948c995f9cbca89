package app.crypto;

import java.util.LinkedHashMap;

/** The heartbeat check's state: when the SDK started (ms), and the details it reports by name. */
public final class TimedState {
    public volatile long startedAt;
    public final LinkedHashMap<String, String> reports = new LinkedHashMap<>();

    public void report(String name, String detail) {
        this.reports.put(name, detail);
    }
}
