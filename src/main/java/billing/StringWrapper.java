/*
 * Mutable holder for one string, which the no-argument constructor leaves null.
 */
package billing;

public final class StringWrapper {

    public String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    public StringWrapper() {
    }
}
