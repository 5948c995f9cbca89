package app.crypto;

import android.content.Context;

/** The context a tracker keeps its preferences in. */
public final class PrefsHelper {
    public final Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }
}
