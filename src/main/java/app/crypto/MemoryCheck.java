/*
 * Holds the config, quick actions handler and broadcaster a memory check is built with. All three
 * are final and assigned once.
 */
package app.crypto;

import app.dispatch2.QuickActionsHandler;
import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;

/** A check that ComponentRegistry builds with the shared config, handler and broadcaster. */
public final class MemoryCheck {
    public final AppConfig config;
    public final QuickActionsHandler handler;
    public final IntentBroadcaster broadcaster;

    public MemoryCheck(AppConfig config, QuickActionsHandler handler, IntentBroadcaster broadcaster) {
        this.config = config;
        this.handler = handler;
        this.broadcaster = broadcaster;
    }
}
