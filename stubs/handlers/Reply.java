// Stand-in for the Flutter embedding's BasicMessageChannel.Reply: the one reply to a message.
package handlers;

public interface Reply {
    void send(Object reply);
}
