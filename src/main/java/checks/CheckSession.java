/*
 * Records keep insertion order, and recording an existing key replaces its value in place.
 */
package checks;

import java.util.LinkedHashMap;

import app.crypto.CheckResult;

/** One run of a check: the entries it records, then the result it finishes with. */
public final class CheckSession {
    public final LinkedHashMap<String, String> records = new LinkedHashMap<>();
    public CheckResult result;

    public void record(String key, String value) {
        records.put(key, value);
    }

    public void finish(CheckResult result) {
        // A later call to finish overwrites the earlier result.
        this.result = result;
    }
}
