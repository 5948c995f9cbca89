// Stand-in for AndroidX Credentials' NamespaceError (a DomError kind).
package a0;

public final class m extends e_2 {
}
