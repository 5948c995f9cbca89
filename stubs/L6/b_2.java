// Stand-in for kotlinx-serialization-json's pool limit (internal): a is the most chars a pool keeps.
package L6;

public final class b_2 {
    public static final int a = 2 * 1024 * 1024;
}
