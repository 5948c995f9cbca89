// Stand-in for AndroidX Core's font request result (FontRequestWorker.TypefaceResult): a status, 0
// on success, and then the typeface. The billing code names it too.
package requests;

import android.graphics.Typeface;

public final class BillingResponse {
    public final int status;
    public Typeface typeface;

    public BillingResponse(int status) {
        this.status = status;
    }
}
