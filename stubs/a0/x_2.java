// Stand-in for AndroidX Credentials' SecurityError (a DomError kind).
package a0;

public final class x_2 extends e_2 {
}
