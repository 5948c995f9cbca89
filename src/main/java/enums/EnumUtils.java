/*
 * Static helpers with no state.
 */
package enums;

/**
 * Helpers for enums kept as int codes: a constant's code is its ordinal plus one, so 0 never names
 * a constant.
 */
public final class EnumUtils {
    private EnumUtils() {
    }

    /** The codes of an enum with n constants, indexed by ordinal: 1 to n. */
    public static int[] values(int n) {
        // For example, n = 3 gives {1, 2, 3}, and n = 0 gives an empty array.
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The ordinal of the constant with this code, e.g. 1 gives 0. */
    public static int ordinal(int value) {
        // There is no range check, so 0 gives -1, which is not an ordinal.
        return value - 1;
    }

    public static int hashCodeOf(int value) {
        // Equal to the value itself, the same as the boxed Integer's hash.
        return Integer.hashCode(value);
    }
}
