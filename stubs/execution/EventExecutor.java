// Stand-in for an event executor of a library not identified.
package execution;

public class EventExecutor {
}
