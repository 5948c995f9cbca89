/*
 * Holds one java.util.Random, created once when the class loads and shared by all callers.
 */
package util;

import java.util.Random;

/** The shared source of random bytes, used to overwrite digests once they are encoded. */
public final class RandomSource {
    public static final Random random = new Random();

    private RandomSource() {
    }
}
