// Stand-in for AndroidX Credentials' AbortError (a DomError kind).
package a0;

public final class a_2 extends e_2 {
}
