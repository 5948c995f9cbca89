/*
 * Copies a MultiRoleHandler's first and second members, casting each to String, which throws
 * ClassCastException for any other type.
 */
package billing;

import app.dispatch2.MultiRoleHandler;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(MultiRoleHandler pair) {
        this.first = (String) pair.first;
        this.second = (String) pair.second;
    }

}
