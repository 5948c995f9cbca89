// Stand-in for Play billing's helper that turns a failure into the log details a response carries.
package billing;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** The failure's type and message; null without a failure. */
    public static String describe(Throwable error) {
        return error == null ? null : error.toString();
    }
}
