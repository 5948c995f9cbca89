// Stand-in for the Flutter embedding's JSONMethodCodec.
package channels;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
}
