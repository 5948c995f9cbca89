/*
 * Holds the keyguard service, handler and broadcaster a keyguard check is built with. The service
 * is typed as ServiceApi, unlike the config-based checks, and all fields are final.
 */
package app.crypto;

import app.dispatch2.QuickActionsHandler;
import app.runtime.IntentBroadcaster;
import app.version.ServiceApi;

/** A check that ComponentRegistry builds over the keyguard service, with the handler and broadcaster. */
public final class KeyguardHelper {
    public final ServiceApi keyguard;
    public final QuickActionsHandler handler;
    public final IntentBroadcaster broadcaster;

    public KeyguardHelper(ServiceApi keyguard, QuickActionsHandler handler, IntentBroadcaster broadcaster) {
        this.keyguard = keyguard;
        this.handler = handler;
        this.broadcaster = broadcaster;
    }
}
