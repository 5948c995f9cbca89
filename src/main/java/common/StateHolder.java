/*
 * A mutable pair whose meaning depends on its role; value is an Object, so each role casts it.
 */
package common;

import proto.LogEntry;
import transport.TransportHost;

/**
 * A value and a flag that one role keeps: the billing logger's transport (flag: its setup failed),
 * the bottom sheet's behavior (flag: gesture insets are handled), or a key event's answer
 * (finish keeps it in value).
 */
public final class StateHolder {
    public Object value;
    public boolean flag;

    /** Sends a log entry on the transport; nothing is sent when the transport could not be set up. */
    public void send(LogEntry entry) {
        // A true flag means setup failed, so the entry is dropped without any error.
        if (!flag) {
            ((TransportHost.Transport) value).send(entry);
        }
    }

    public void finish(boolean handled) {
        // The boolean is boxed into value and replaces whatever value held before.
        this.value = handled;
    }
}
