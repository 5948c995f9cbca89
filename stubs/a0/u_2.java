// Stand-in for AndroidX Credentials' OptOutError (a DomError kind).
package a0;

public final class u_2 extends e_2 {
}
