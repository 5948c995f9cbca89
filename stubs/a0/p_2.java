// Stand-in for AndroidX Credentials' NotAllowedError (a DomError kind).
package a0;

public final class p_2 extends e_2 {
}
