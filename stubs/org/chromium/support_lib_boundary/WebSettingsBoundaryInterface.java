// Stand-in for Chromium's WebSettingsBoundaryInterface: the WebView APK's side of WebSettings for
// AndroidX WebKit.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
}
