/*
 * Carries one FontRequest as the single configuration value a loader is constructed from.
 */
package webview;

import config.FontRequest;

/** The options a resource loader is built with: the SDK's entry lists. */
public final class RequestOptions {
    public final FontRequest config;

    public RequestOptions(FontRequest config) {
        this.config = config;
    }
}
