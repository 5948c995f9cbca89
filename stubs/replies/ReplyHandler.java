// Stand-in for webview_flutter's pigeon reply handlers: hands the Dart side's reply to the
// callback.
package replies;

import handlers.Reply;
import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements Reply {
    private final Function1<Object, ?> callback;

    public ReplyHandler(Function1<Object, ?> callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void send(Object reply) {
        callback.invoke(reply);
    }
}
