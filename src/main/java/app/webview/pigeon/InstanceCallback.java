/*
 * Keeps only the API, fixed at construction, that the native object answers through.
 */
package app.webview.pigeon;

import webview.ProxyApi;

/** A native object the Dart side created, kept with the pigeon API it answers through. */
public final class InstanceCallback {
    public final ProxyApi api;

    public InstanceCallback(ProxyApi api) {
        this.api = api;
    }
}
