// Stand-in for AndroidX Credentials' NotSupportedError (a DomError kind).
package a0;

public final class s_2 extends e_2 {
}
