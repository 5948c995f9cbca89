/*
 * One check's work, done as a single call that returns its CheckResult.
 */
package app.runtime;

import app.crypto.CheckResult;

/** The work of one check, which RecordBatcher.evaluate runs. */
public interface Task {
    CheckResult run();
}
