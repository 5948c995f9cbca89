// Stand-in for a retry step of a library not identified: the random source of its delay, and the
// attempt it makes after the delay.
package tasks;

import java.security.SecureRandom;

public final class RetryTask {
    public final Object random;
    private final Runnable action;

    public RetryTask(SecureRandom random, Runnable action) {
        this.random = random;
        this.action = action;
    }

    public void attempt() {
        action.run();
    }
}
