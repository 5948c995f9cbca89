// Stand-in for the Flutter embedding's EventChannel: a named event stream on a messenger; the
// handler set here is the one the Dart side's listen and cancel reach.
package messaging;

public final class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        // Registers nothing on the messenger, unlike Flutter's EventChannel.
        this.handler = handler;
    }
}
