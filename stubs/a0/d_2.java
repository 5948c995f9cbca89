// Stand-in for AndroidX Credentials' DataError (a DomError kind).
package a0;

public final class d_2 extends e_2 {
}
