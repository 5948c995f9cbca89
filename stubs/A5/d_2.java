// Stand-in for AndroidX WebKit's WebSettingsAdapter (19 is its kind in a merged class): wraps the
// WebView APK's settings boundary a. z(enabled) is the one boolean setting the code sets; the code
// does not tell which setting it is, so the adapter keeps the value in enabled.
package A5;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class d_2 {
    public final WebSettingsBoundaryInterface a;
    public final int kind;
    public Boolean enabled;

    public d_2(WebSettingsBoundaryInterface boundary, int kind) {
        this.a = boundary;
        this.kind = kind;
    }

    public void z(boolean enabled) {
        this.enabled = enabled;
    }
}
