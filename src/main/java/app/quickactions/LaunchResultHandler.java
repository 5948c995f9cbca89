package app.quickactions;

import android.util.Log;

public final class LaunchResultHandler extends m6.k_2 implements l6.l {

    public LaunchResultHandler(int arity) {
        super(arity);
    }

    /**
     * A failure is only logged under the tag QuickActionsAndroid. The same value is returned
     * either way, so nothing is thrown to the caller.
     */
    @Override
    public final Object invoke(Object result) {
        Throwable error = Y5.j_2.a(((Y5.j_2) result).a);
        if (error != null) {
            Log.e("QuickActionsAndroid", "Failed to handle launch action: " + error.getMessage());
        }
        return Y5.v.a;
    }
}
