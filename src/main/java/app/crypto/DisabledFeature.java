/*
 * A RecordBatcher that fills one slot in ComponentRegistry's list. isEnabled always returns false
 * and runCheck does nothing.
 */
package app.crypto;

import android.content.Context;

import app.runtime.AppConfig;
import app.runtime.RecordBatcher;
import app.webview.bridge.SecurityInit;

public final class DisabledFeature extends RecordBatcher {
    static {
        SecurityInit.preload("D402FFE0B7C2C0", "DA10B4178A76180B5054D64167CAA9377CE93064C8179ED84BE332A72B4E299796117C30B15A");
    }

    public DisabledFeature(AppConfig appConfig) {
        super(appConfig);
    }

    @Override // app.runtime.RecordBatcher
    public final boolean isEnabled() {
        return false;
    }

    @Override // app.runtime.RecordBatcher
    public final void runCheck(Context context) {
    }
}
