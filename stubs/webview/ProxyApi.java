// Stand-in for webview_flutter's pigeon API of one proxy class: the registrar it works through.
package webview;

public final class ProxyApi {
    public final ProxyApiRegistrar registrar;

    public ProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
