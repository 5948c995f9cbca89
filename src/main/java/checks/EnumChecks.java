/*
 * Static helpers, with no state, that turn int codes and indices into text.
 */
package checks;

/** Names of the int-coded enums, as their toString methods print them. */
public final class EnumChecks {
    private EnumChecks() {
    }

    /** Budget status: 1 ON_TRACK, 2 WARN, 3 OVER, 4 UNKNOWN; other codes print as "null". */
    public static String statusName(int status) {
        // 0 and out-of-range codes such as 5 take the default case and give the text "null", not a
        // null reference.
        switch (status) {
            case 1:
                return "ON_TRACK";
            case 2:
                return "WARN";
            case 3:
                return "OVER";
            case 4:
                return "UNKNOWN";
            default:
                return "null";
        }
    }

    /** An index between two texts, e.g. "Element at index 3 is null." */
    public static String formatIndexMessage(int index, String prefix, String suffix) {
        // Plain concatenation: 3 with "Element at index " and " is null." gives the example above.
        return prefix + index + suffix;
    }

    /** An index and a length between two texts, e.g. "Unpaired surrogate at index 3 of 5". */
    public static String formatRangeMessage(int index, int length, String prefix, String suffix) {
        // For example, 3 and 5 with "Unpaired surrogate at index " and "" give "Unpaired surrogate
        // at index 3 of 5".
        return prefix + index + " of " + length + suffix;
    }
}
