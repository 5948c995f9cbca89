// Stand-in for AndroidX Credentials' NotFoundError (a DomError kind).
package a0;

public final class q_2 extends e_2 {
}
