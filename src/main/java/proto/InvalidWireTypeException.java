/*
 * ProtoException with a fixed message for a tag whose wire type is invalid.
 */
package proto;

public final class InvalidWireTypeException extends ProtoException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
