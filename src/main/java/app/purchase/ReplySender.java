/*
 * Static helper that answers a pigeon call by wrapping the value in a Result.
 */
package app.purchase;

import passkey.ReplyChannel;
import result.Result;

/** Answers a pigeon call with a success value. */
public final class ReplySender {
    private ReplySender() {
    }

    public static void send(Object value, ReplyChannel channel) {
        channel.invoke(new Result(value));
    }
}
