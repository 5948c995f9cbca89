// Stand-in for AndroidX WebKit's WebViewGlueCommunicator compat-converter holder: a is the
// converter. No WebView APK runs here, so it holds no APK converter.
package c1;

import androidx.webkit.internal.WebkitToCompatConverter;

public final class k_2 {
    public static final WebkitToCompatConverter a = new WebkitToCompatConverter(null);
}
