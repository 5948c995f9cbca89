// Stand-in for AndroidX Core's runnable that tells a font request callback the request failed.
package exec;

import androidx.core.provider.FontsContractCompat;

public final class FailureRunnable implements Runnable {
    private final Object callback;
    private final int reason;

    public FailureRunnable(Object callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) callback).onTypefaceRequestFailed(reason);
    }
}
