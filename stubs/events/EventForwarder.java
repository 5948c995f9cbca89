// Stand-in for the library forwarder that hands each event on to its sink (library not identified).
package events;

public final class EventForwarder {
    public final Sink sink;

    public EventForwarder(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void send(Object event);
    }
}
