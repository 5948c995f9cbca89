// Stand-in for AndroidX Credentials' DataCloneError (a DomError kind).
package a0;

public final class c extends e_2 {
}
