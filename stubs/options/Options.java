// Stand-in for Google datatransport's TransportScheduleCallback (the scheduler task ignores it).
package options;

public final class Options {
}
