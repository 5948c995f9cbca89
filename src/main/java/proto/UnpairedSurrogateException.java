/*
 * Argument exception whose message is built from the index and length at which an unpaired
 * surrogate was found.
 */
package proto;

import checks.EnumChecks;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(final int index, final int length) {
    super(EnumChecks.formatRangeMessage(index, length, "Unpaired surrogate at index ", ""));
  }
}
