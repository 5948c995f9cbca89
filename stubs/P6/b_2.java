// Stand-in for OkHttp's internal Util: a is its empty byte array, read by the code only for the
// class initialisation it triggers.
package P6;

public final class b_2 {
    public static final byte[] a = new byte[0];
}
