// Stand-in for the Flutter embedding's MessageCodec. Values pass as Java objects, so a codec
// converts nothing here.
package messaging;

public interface MessageCodec {
}
