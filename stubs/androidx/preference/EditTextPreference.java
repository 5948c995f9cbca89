// Stand-in for AndroidX Preference's EditTextPreference: text is the value it holds.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
    public String text;

    public EditTextPreference(Context context) {
        super(context);
    }
}
