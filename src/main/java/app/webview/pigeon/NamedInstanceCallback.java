/*
 * Like InstanceCallback but with a name as well; both fields are fixed at construction.
 */
package app.webview.pigeon;

import webview.ProxyApi;

/** A native object the Dart side created with a name, kept with the pigeon API it answers through. */
public final class NamedInstanceCallback {
    public final String name;
    public final ProxyApi api;

    public NamedInstanceCallback(String name, ProxyApi api) {
        this.name = name;
        this.api = api;
    }
}
