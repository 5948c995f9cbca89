// Stand-in for AndroidX Credentials' InUseAttributeError (a DomError kind).
package a0;

public final class h_2 extends e_2 {
}
