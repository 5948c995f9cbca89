// Stand-in for kotlinx-serialization-json's char-array pool (internal): a is the chars it holds in
// all, b the deque of pooled arrays.
package L6;

import kotlin.collections.ArrayDeque;

public class d_2 {
    public int a;
    public final ArrayDeque<char[]> b = new ArrayDeque<>();
}
