// Stand-in for AndroidX Credentials' TransactionInactiveError (a DomError kind).
package a0;

public final class A_2 extends e_2 {
}
