/*
 * Holds one handler per state; its eventSink stays null until something assigns it.
 */
package streams;

import messaging.EventSink;

/** An event channel's state: its handler sends events on the sink while the Dart side listens. */
public final class EventChannelState {
    public final Handler handler = new Handler();

    public static final class Handler {
        public EventSink eventSink;
    }
}
