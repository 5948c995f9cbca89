/*
 * Immutable holder for widget colour settings: an int theme code and two optional accent colours
 * held as boxed ARGB ints. It has value equality, hashing, and a toString that names the theme.
 */
package app.widget;

import enums.EnumUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetAppearance {
    // 1 SYSTEM, 2 ACCENT, 3 NEUTRAL
    public final int theme;
    /**
     * Both accents may be null; equals treats two nulls as equal and hashCode counts a null as 0.
     */
    public final Integer accentArgb;
    public final Integer accentDarkArgb;

    public WidgetAppearance(int theme, Integer accentArgb, Integer accentDarkArgb) {
        this.theme = theme;
        this.accentArgb = accentArgb;
        this.accentDarkArgb = accentDarkArgb;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetAppearance)) {
            return false;
        }
        WidgetAppearance widgetAppearance = (WidgetAppearance) obj;
        return this.theme == widgetAppearance.theme && Intrinsics.areEqual(this.accentArgb, widgetAppearance.accentArgb) && Intrinsics.areEqual(this.accentDarkArgb, widgetAppearance.accentDarkArgb);
    }

    public final int hashCode() {
        // The theme code goes through EnumUtils.hashCodeOf, and the two accents then fold in with
        // a multiply-by-31 step.
        int result = EnumUtils.hashCodeOf(this.theme) * 31;
        Integer accent = this.accentArgb;
        result = (result + (accent == null ? 0 : accent.hashCode())) * 31;
        Integer accentDark = this.accentDarkArgb;
        return result + (accentDark != null ? accentDark.hashCode() : 0);
    }

    public final String toString() {
        String label;
        StringBuilder trace = new StringBuilder("WidgetAppearance(theme=");
        // Theme codes outside 1 to 3 print as the text null instead of throwing.
        switch (this.theme) {
            case 1:
                label = "SYSTEM";
                break;
            case 2:
                label = "ACCENT";
                break;
            case 3:
                label = "NEUTRAL";
                break;
            default:
                label = "null";
                break;
        }
        return trace.append(label).append(", accentArgb=").append(this.accentArgb).append(", accentDarkArgb=").append(this.accentDarkArgb).append(")").toString();
    }
}
