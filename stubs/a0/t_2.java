// Stand-in for AndroidX Credentials' OperationError (a DomError kind).
package a0;

public final class t_2 extends e_2 {
}
