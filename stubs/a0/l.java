// Stand-in for AndroidX Credentials' InvalidStateError (a DomError kind).
package a0;

public final class l extends e_2 {
}
