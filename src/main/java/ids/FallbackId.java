/*
 * The value is passed up, and Identifier stores a null as empty.
 */
package ids;

/** A random id, for when the others are empty. */
public final class FallbackId extends Identifier {
    public FallbackId(String value) {
        super(value);
    }
}
