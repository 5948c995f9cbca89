// Stand-in for webview_flutter's WebViewClient implementation: the framework WebViewClient whose
// callbacks go to the Dart side through its pigeon API (wrapper).
package webclient;

import android.webkit.WebViewClient;

import webview.ProxyApi;

public class WebViewClientHandler extends WebViewClient {
    public final ProxyApi wrapper;

    public WebViewClientHandler(ProxyApi wrapper) {
        this.wrapper = wrapper;
    }
}
