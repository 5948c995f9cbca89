/*
 * All four strings are fixed at construction; this class does no choosing itself.
 */
package ids;

/** The chosen device id, with the first, fallback and second ids it was chosen from. */
public final class IdResult {
    public final String id;
    public final String first;
    public final String fallback;
    public final String second;

    public IdResult(String id, String first, String fallback, String second) {
        this.id = id;
        this.first = first;
        this.fallback = fallback;
        this.second = second;
    }
}
