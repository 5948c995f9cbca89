// Stand-in for AndroidX Core's FontsContractCompat: the callback of a font request, which gets the
// retrieved typeface or the reason the request failed.
package androidx.core.provider;

import android.graphics.Typeface;

public final class FontsContractCompat {
    private FontsContractCompat() {
    }

    public static class FontRequestCallback {
        public void onTypefaceRetrieved(Typeface typeface) {
        }

        public void onTypefaceRequestFailed(int reason) {
        }
    }
}
