// Stand-in for webview_flutter's pigeon reply of a WebViewClient callback: the callback it was made
// with takes no answer, so the Dart side's reply is dropped.
package webclient;

import app.util.Counter;
import handlers.Reply;

public final class ResultCallbackAdapter implements Reply {
    public final Counter callback;
    public final int kind;

    public ResultCallbackAdapter(Counter callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void send(Object reply) {
    }
}
