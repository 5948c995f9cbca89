// Stand-in for kotlinx-serialization-json's shared char-array pool object (internal): c is its instance.
package L6;

public final class c extends d_2 {
    public static final c c = new c();
}
