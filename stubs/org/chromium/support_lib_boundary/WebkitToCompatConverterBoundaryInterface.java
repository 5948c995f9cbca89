// Stand-in for Chromium's WebkitToCompatConverterBoundaryInterface: the WebView APK converts a
// framework WebSettings to its boundary object.
package org.chromium.support_lib_boundary;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSettings(WebSettings webSettings);
}
