// Stand-in for AndroidX Credentials' InvalidModificationError (a DomError kind).
package a0;

public final class j_2 extends e_2 {
}
