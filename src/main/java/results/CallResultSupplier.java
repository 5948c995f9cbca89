/*
 * Defers one result of a call: invoke runs the callable at index kind of the call's results.
 */
package results;

import app.dispatch2.Call;

/** Reads one result of a call: kind is the result's index. */
public final class CallResultSupplier {
    public final Call call;
    public final int kind;

    public CallResultSupplier(Call call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    /** Runs the call's result; what it throws reaches the caller. */
    public Object invoke() throws Exception {
        // A kind past the end of the array throws ArrayIndexOutOfBoundsException.
        return this.call.results[this.kind].call();
    }
}
