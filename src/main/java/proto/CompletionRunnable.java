/*
 * Copies a source future's value into its owner, but only while the owner still holds this
 * runnable as its value.
 */
package proto;

public final class CompletionRunnable implements Runnable {
    public final AbstractFuture owner;
    public final AbstractFuture future;

    public CompletionRunnable(AbstractFuture owner, AbstractFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            return;
        }
        // The CAS repeats the check atomically, so if the value changed after the test above,
        // complete is not called.
        if (ProtoRuntime.ATOMIC_HELPER.casValue(
                owner, this, AbstractFuture.getFutureValue(future))) {
            AbstractFuture.complete(owner);
        }
    }
}
