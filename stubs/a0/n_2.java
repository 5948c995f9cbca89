// Stand-in for AndroidX Credentials' NetworkError (a DomError kind).
package a0;

public final class n_2 extends e_2 {
}
