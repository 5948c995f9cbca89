/*
 * Decodes the Dart side's raw reply to a call on channelName and reports success or failure to the
 * PurchaseCallback.
 */
package app.purchase;

import java.util.List;

import app.quickactions.PigeonException;
import handlers.Reply;

/**
 * The Dart side's reply to a call on channelName: an error list (code, message, details) or no list
 * at all fails the callback, any other list succeeds it.
 */
public final class PurchaseReplyWrapper implements Reply {
    public final PurchaseCallback callback;
    public final String channelName;
    public final int kind;

    public PurchaseReplyWrapper(PurchaseCallback callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public void send(Object reply) {
        // A null reply also fails this instanceof test, so a missing reply is reported as a
        // channel error naming the channel.
        if (!(reply instanceof List)) {
            callback.error(new PigeonException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
            return;
        }
        List<?> list = (List<?>) reply;
        // Pigeon's success reply has at most one element. For example, [] and [null] succeed,
        // while ["code", "msg", null] fails with code "code".
        if (list.size() > 1) {
            // The code and message are cast to String; details are passed through untyped.
            callback.error(new PigeonException((String) list.get(0), (String) list.get(1), list.get(2)));
        } else {
            callback.success();
        }
    }
}
