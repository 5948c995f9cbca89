// Stand-in for AndroidX Credentials' DomError: the base of the WebAuthn DOM error kinds.
package a0;

public abstract class e_2 {
}
