/*
 * Wraps the Context given to AccessCheck, set once and never replaced.
 */
package app.crypto;

import android.content.Context;

/** The context AccessCheck works in. */
public final class AccessHelper {
    public final Context context;

    public AccessHelper(Context context) {
        this.context = context;
    }
}
