// Stand-in for AndroidX Credentials' InvalidCharacterError (a DomError kind).
package a0;

public final class i_2 extends e_2 {
}
