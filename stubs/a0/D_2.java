// Stand-in for AndroidX Credentials' WrongDocumentError (a DomError kind).
package a0;

public final class D_2 extends e_2 {
}
