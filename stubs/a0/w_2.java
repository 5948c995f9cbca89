// Stand-in for AndroidX Credentials' ReadOnlyError (a DomError kind).
package a0;

public final class w_2 extends e_2 {
}
