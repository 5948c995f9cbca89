// Stand-in for AndroidX Credentials' ConstraintError (a DomError kind).
package a0;

public final class b_2 extends e_2 {
}
