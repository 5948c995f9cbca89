// Stand-in for AndroidX WebKit's WebViewFeatureInternal: b is the feature the settings flag
// needs, and b() is isSupportedByWebView. No WebView APK runs here, so no feature is supported.
package c1;

public final class j_2 {
    public static final j_2 b = new j_2();

    /**
     * This always gives false; AndroidX asks the installed WebView.
     */
    public boolean b() {
        return false;
    }
}
