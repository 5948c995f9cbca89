// Stand-in for webview_flutter's pigeon call that drops the Dart side's strong reference: the
// identifier it was sent for.
package webview;

public final class StrongRefHolder {
    public final long identifier;

    public StrongRefHolder(long identifier) {
        this.identifier = identifier;
    }
}
