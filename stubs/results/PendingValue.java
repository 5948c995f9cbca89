// Stand-in for the library holder of a value waiting to be posted (library not identified).
package results;

public final class PendingValue {
    public Object value;
}
