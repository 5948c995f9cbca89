package proto;

public final class CompletionRunnable implements Runnable {
    public final PublicKeyParam owner;
    public final PublicKeyParam future;

    public CompletionRunnable(PublicKeyParam owner, PublicKeyParam future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            return;
        }
        if (ProtoRuntime.ATOMIC_HELPER.casValue(
                owner, this, PublicKeyParam.getFutureValue(future))) {
            PublicKeyParam.complete(owner);
        }
    }
}
