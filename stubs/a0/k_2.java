// Stand-in for AndroidX Credentials' InvalidNodeTypeError (a DomError kind).
package a0;

public final class k_2 extends e_2 {
}
