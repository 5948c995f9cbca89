// Stand-in for AndroidX Credentials' TimeoutError (a DomError kind).
package a0;

public final class z_2 extends e_2 {
}
