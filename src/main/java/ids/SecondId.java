/*
 * The value is passed up, and Identifier stores a null as empty.
 */
package ids;

/** The Google services framework's android_id, in hex. */
public final class SecondId extends Identifier {
    public SecondId(String value) {
        super(value);
    }
}
