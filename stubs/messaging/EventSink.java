// Stand-in for the Flutter embedding's EventChannel.EventSink: where a stream's events go.
package messaging;

public interface EventSink {
    void success(Object event);
}
