/*
 * Holds the four values an access check is built with. All are final and set only in the
 * constructor, so the check's collaborators never change after construction.
 */
package app.crypto;

import app.dispatch2.QuickActionsHandler;
import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;

/** A check that ComponentRegistry builds with the shared config, handler and broadcaster. */
public final class AccessCheck {
    public final AppConfig config;
    public final QuickActionsHandler handler;
    public final IntentBroadcaster broadcaster;
    /**
     * Supplies the Context the check works in, kept apart from the config, handler and broadcaster
     * that other checks are also built with.
     */
    public final AccessHelper accessHelper;

    public AccessCheck(AppConfig config, QuickActionsHandler handler, IntentBroadcaster broadcaster, AccessHelper accessHelper) {
        this.config = config;
        this.handler = handler;
        this.broadcaster = broadcaster;
        this.accessHelper = accessHelper;
    }
}
