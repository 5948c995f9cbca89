/*
 * Abstract base for reading and writing primitive values at raw offsets inside objects. It holds
 * the Unsafe instance that subclasses use for the actual memory access.
 */
package proto;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
  /**
   * Subclasses call getInt, getLong, putInt and putLong on this instance directly.
   */
  public final Unsafe unsafe;

  public MemoryAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public abstract double getDouble(Object target, long offset);

  public abstract float getFloat(Object target, long offset);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract void putByte(Object target, long offset, byte value);

  public abstract void putDouble(Object target, long offset, double value);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract boolean getBoolean(Object target, long offset);
}
