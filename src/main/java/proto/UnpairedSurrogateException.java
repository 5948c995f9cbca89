package proto;

import checks.EnumChecks;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(final int i, final int i2) {
    super(EnumChecks.formatRangeMessage(i, i2, "Unpaired surrogate at index ", ""));
  }
}
