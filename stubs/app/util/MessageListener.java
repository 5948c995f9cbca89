// Stand-in for the Flutter embedding's BasicMessageChannel.MessageHandler as the pigeon proxy APIs
// take it: the message and the reply that answers it.
package app.util;

import app.dispatch2.MultiRoleHandler;

public interface MessageListener {
    void onMessage(Object message, MultiRoleHandler reply);
}
