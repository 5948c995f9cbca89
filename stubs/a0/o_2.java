// Stand-in for AndroidX Credentials' NoModificationAllowedError (a DomError kind).
package a0;

public final class o_2 extends e_2 {
}
