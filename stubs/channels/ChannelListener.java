// Stand-in for the Flutter embedding's BasicMessageChannel.Reply as the channel hands it to a
// message handler: reply(value) answers the message.
package channels;

public interface ChannelListener {
    void reply(Object reply);
}
