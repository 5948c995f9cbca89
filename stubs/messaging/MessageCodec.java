// Stand-in for the Flutter embedding's MessageCodec. Values pass as Java objects, so a codec
// converts nothing: encode returns the message itself.
package messaging;

public interface MessageCodec<T> {
    default Object encode(T message) {
        return message;
    }
}
