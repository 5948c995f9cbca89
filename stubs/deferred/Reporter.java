// Stand-in for a reporter of a library not identified: counts the reports made on it.
package deferred;

public final class Reporter {
    public int reports;

    public static void report(Reporter reporter) {
        reporter.reports++;
    }
}
