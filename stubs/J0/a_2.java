// Stand-in for AndroidX Preference's Preference.SummaryProvider: the summary shown for a
// preference.
package J0;

import androidx.preference.Preference;

public interface a_2 {
    CharSequence a(Preference preference);
}
