// Stand-in for the Flutter embedding's BasicMessageChannel.MessageHandler.
package messaging;

import handlers.Reply;

public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
