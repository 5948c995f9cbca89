// Stand-in for the Flutter embedding's key-event response handler: holds the callback (handler)
// that gets the framework's answer to one key event.
package handlers;

public final class ReplyAdapter {
    public final Object handler;
    public final int kind;

    public ReplyAdapter(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}
