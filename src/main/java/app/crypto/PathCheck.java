/*
 * Holds the two values a path check is built with: the config and the broadcaster, both final and
 * set once.
 */
package app.crypto;

import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;

/** A check that ComponentRegistry builds with the shared config and broadcaster. */
public final class PathCheck {
    public final AppConfig config;
    public final IntentBroadcaster broadcaster;

    public PathCheck(AppConfig config, IntentBroadcaster broadcaster) {
        this.config = config;
        this.broadcaster = broadcaster;
    }
}
