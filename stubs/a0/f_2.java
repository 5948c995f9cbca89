// Stand-in for AndroidX Credentials' EncodingError (a DomError kind).
package a0;

public final class f_2 extends e_2 {
}
