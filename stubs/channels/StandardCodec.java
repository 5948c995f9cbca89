// Stand-in for the Flutter embedding's StandardMethodCodec.
package channels;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();
}
