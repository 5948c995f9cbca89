/*
 * Wraps the Context once, so the locator's factories reach it as owner.context.context.
 */
package appcontext;

import android.content.Context;

/** The application context the locator's services are looked up in. */
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
