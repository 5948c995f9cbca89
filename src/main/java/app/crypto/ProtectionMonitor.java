/*
 * Holds a monitor's config and broadcaster together with a PrefsHolder of its own. All are final,
 * so its preferences are fixed when it is built.
 */
package app.crypto;

import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;

/** A check that ComponentRegistry builds with the shared config and broadcaster and its own preferences. */
public final class ProtectionMonitor {
    public final AppConfig config;
    public final IntentBroadcaster broadcaster;
    public final PrefsHolder prefs;

    public ProtectionMonitor(AppConfig config, IntentBroadcaster broadcaster, PrefsHolder prefs) {
        this.config = config;
        this.broadcaster = broadcaster;
        this.prefs = prefs;
    }
}
