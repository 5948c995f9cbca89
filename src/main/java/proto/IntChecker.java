/*
 * Single-method predicate on an int; each implementer decides which numbers pass.
 */
package proto;

public interface IntChecker {
  boolean check(int number);
}
