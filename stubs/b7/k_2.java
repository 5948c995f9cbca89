// Stand-in for Okio's ByteString: a holds the bytes, c caches their UTF-8 text once known.
package b7;

public class k_2 {
    public final byte[] a;
    public String c;

    public k_2(byte[] data) {
        this.a = data;
    }
}
