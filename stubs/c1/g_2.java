// Stand-in for AndroidX WebKit's NoOpWebSettingsAdapter: the adapter used when WebSettings can't
// be converted; its calls do nothing.
package c1;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class g_2 extends A5.d_2 {
    public g_2(WebSettingsBoundaryInterface boundary, int kind) {
        super(boundary, kind);
    }

    @Override
    public void z(boolean enabled) {
    }
}
