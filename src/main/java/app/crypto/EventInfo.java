/*
 * One immutable string naming who an event is reported for.
 */
package app.crypto;

/** Who a security event is reported for: value goes into the report's header. */
public final class EventInfo {
    public final String value;

    public EventInfo(String value) {
        this.value = value;
    }
}
