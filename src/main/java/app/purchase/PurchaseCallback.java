/*
 * Terminal callback for calls that carry no return value. success does nothing, and error only
 * writes a log line.
 */
package app.purchase;

import android.util.Log;

import app.util.Counter;

/** The result of a call to the Dart side that answers nothing: a failure is logged. */
public final class PurchaseCallback {
    public final Counter counter;
    public final int kind;

    public PurchaseCallback(Counter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    public void success() {
    }

    public void error(Throwable error) {
        // The log goes to the IN_APP_PURCHASE tag and includes the error's toString.
        Log.e("IN_APP_PURCHASE", "userSelectedalternativeBilling handler error: " + error);
    }
}
