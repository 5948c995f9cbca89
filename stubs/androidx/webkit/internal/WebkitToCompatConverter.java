// Stand-in for AndroidX WebKit's WebkitToCompatConverter: b is the WebView APK's converter.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebkitToCompatConverter {
    public final WebkitToCompatConverterBoundaryInterface b;

    public WebkitToCompatConverter(WebkitToCompatConverterBoundaryInterface converter) {
        this.b = converter;
    }
}
