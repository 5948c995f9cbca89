/*
 * Holds the callback until the call finishes; the callback is untyped, so callers must pass it a
 * result.Result.
 */
package app.webview.pigeon;

import kotlin.jvm.functions.Function1;

/** A pigeon_newInstance call in flight: the callback that gets its result (a result.Result). */
public final class ProxyApiHolder {
    public final Function1 callback;

    public ProxyApiHolder(Function1 callback) {
        this.callback = callback;
    }
}
