/*
 * Sends a call's outcome back over a reply: a failure goes out as the list wrapError builds, a
 * success as the value wrapResult builds.
 */
package passkey;

import app.crypto.CallResults;
import handlers.Reply;
import result.Result;
import util.Globals;

/** A pigeon call's answer to the Dart side: a result goes as [value], a failure as its error list. */
public final class ReplyChannel {
    public final Reply reply;

    public ReplyChannel(Reply reply) {
        this.reply = reply;
    }

    public void invoke(Result result) {
        Throwable error = Result.exceptionOrNull(result.value);
        // Only a non-null exception counts as failure, so a success that holds null still goes
        // through wrapResult.
        if (error != null) {
            reply.send(Globals.wrapError(error));
        } else {
            reply.send(CallResults.wrapResult(result.value));
        }
    }
}
