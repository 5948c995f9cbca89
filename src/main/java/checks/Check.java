/*
 * Implementations get the Context to run in, and isDone lets callers skip a check that has already
 * run.
 */
package checks;

import android.content.Context;

/** A security check that is run once; done once it has run. */
public interface Check {
    boolean isDone();

    void run(Context context);
}
