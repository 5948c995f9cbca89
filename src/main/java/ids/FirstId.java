/*
 * The value is passed up, and Identifier stores a null as empty.
 */
package ids;

/** The secure settings' ANDROID_ID. */
public final class FirstId extends Identifier {
    public FirstId(String value) {
        super(value);
    }
}
