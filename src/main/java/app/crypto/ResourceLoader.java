/*
 * Holds the config, broadcaster and request options fixed at construction. The Context is supplied
 * later through initialize.
 */
package app.crypto;

import android.content.Context;

import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;
import webview.RequestOptions;

/** The loader ComponentRegistry keeps as resourceLoader: built with the config, broadcaster and entry lists. */
public final class ResourceLoader {
    /**
     * These three are final; only context changes after construction.
     */
    public final AppConfig config;
    public final IntentBroadcaster broadcaster;
    public final RequestOptions options;
    /** The context it was initialized with; null until then. */
    public Context context;

    public ResourceLoader(AppConfig config, IntentBroadcaster broadcaster, RequestOptions options) {
        this.config = config;
        this.broadcaster = broadcaster;
        this.options = options;
    }

    public void initialize(Context context) {
        // Each call replaces the context, so the last call wins.
        this.context = context;
    }
}
