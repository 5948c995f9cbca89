/*
 * Holds a threat's int value; subclasses can extend it.
 */
package app.guard;

/** A threat the SDK reports; value is what goes to the Dart side. */
public class ConstantBase {
    public final int value;

    public ConstantBase(int value) {
        this.value = value;
    }
}
