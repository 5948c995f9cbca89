// Stand-in for AndroidX Credentials' UnknownError (a DomError kind).
package a0;

public final class B_2 extends e_2 {
}
