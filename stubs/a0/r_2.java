// Stand-in for AndroidX Credentials' NotReadableError (a DomError kind).
package a0;

public final class r_2 extends e_2 {
}
