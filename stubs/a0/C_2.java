// Stand-in for AndroidX Credentials' VersionError (a DomError kind).
package a0;

public final class C_2 extends e_2 {
}
