// Stand-in for a Play services status callback binder: the listener and the task completion source
// the service's answer goes to.
package gmsclient;

import android.os.Binder;

import tasks.CompletionSource;

public final class CallbackStub extends Binder {
    public final RequestListener listener;
    public final CompletionSource completion;

    public CallbackStub(RequestListener listener, CompletionSource completion) {
        this.listener = listener;
        this.completion = completion;
    }
}
