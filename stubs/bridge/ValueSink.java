// Stand-in for the library sink that a pending value is posted to (library not identified).
package bridge;

public interface ValueSink {
    void post(Object value);
}
