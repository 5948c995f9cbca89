// Stand-in for webview_flutter's JavaScriptChannel: the native channel object whose messages go to
// Dart through its pigeon API.
package webview;

public final class JavaScriptChannelHost {
    public final ProxyApi api;

    public JavaScriptChannelHost(ProxyApi api) {
        this.api = api;
    }
}
