// Stand-in for AndroidX Credentials' SyntaxError (a DomError kind).
package a0;

public final class y_2 extends e_2 {
}
