// Stand-in for the Flutter embedding's BasicMessageChannel: a named channel on a messenger, with a
// codec; m(handler) is setMessageHandler.
package messaging;

public final class MessageSender {
    private final BinaryMessenger messenger;
    private final String name;
    public final MessageCodec codec;

    public MessageSender(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void m(MessageHandler handler) {
        // The taskQueue is dropped; Flutter runs the handler on it.
        messenger.setMessageHandler(name, handler);
    }

    /** Sends a message to the handler the Dart side set on this channel; reply gets its answer. */
    public void send(Object message, handlers.Reply reply) {
        messenger.send(name, message, reply);
    }
}
