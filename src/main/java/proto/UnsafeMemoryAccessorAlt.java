/*
 * Second accessor whose shown code behaves exactly like UnsafeMemoryAccessor. Floats and doubles
 * pass through Unsafe as int and long bit patterns. Byte and boolean access is delegated to
 * MemoryAccessorHelper's native or portable routine, as USE_NATIVE selects.
 */
package proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessorAlt extends MemoryAccessor {
  public UnsafeMemoryAccessorAlt(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final double getDouble(Object target, long offset) {
    // The long stored at the offset is turned into a double bit for bit, so the offset must point
    // at 8 bytes of double data.
    return Double.longBitsToDouble(unsafe.getLong(target, offset));
  }

  @Override
  public final float getFloat(Object target, long offset) {
    return Float.intBitsToFloat(unsafe.getInt(target, offset));
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    // true is written as the byte 1 and false as 0, through the same helper pair that putByte
    // uses.
    if (MemoryAccessorHelper.USE_NATIVE) {
      MemoryAccessorHelper.putByteNative(target, offset, (byte) (value ? 1 : 0));
    } else {
      MemoryAccessorHelper.putBytePortable(target, offset, (byte) (value ? 1 : 0));
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    if (MemoryAccessorHelper.USE_NATIVE) {
      MemoryAccessorHelper.putByteNative(target, offset, value);
    } else {
      MemoryAccessorHelper.putBytePortable(target, offset, value);
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    // doubleToLongBits maps every NaN to one canonical pattern, so a stored NaN may not keep its
    // original bits.
    unsafe.putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    // floatToIntBits likewise maps every NaN to one canonical int before the write.
    unsafe.putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    return MemoryAccessorHelper.USE_NATIVE
        ? MemoryAccessorHelper.getBooleanNative(target, offset)
        : MemoryAccessorHelper.getBooleanPortable(target, offset);
  }
}
