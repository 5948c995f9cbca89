// Stand-in for protobuf-javalite's UnsafeUtil byte access: the native way uses Unsafe's byte access,
// the portable way reads and writes the int word that holds the byte.
package proto;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

public final class MemoryAccessorHelper {
    public static boolean USE_NATIVE = true;
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void putByteNative(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static void putBytePortable(Object target, long offset, byte value) {
        int shift = shift(offset);
        int word = UNSAFE.getInt(target, offset & ~3L);
        UNSAFE.putInt(target, offset & ~3L, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanNative(Object target, long offset) {
        return UNSAFE.getBoolean(target, offset);
    }

    public static boolean getBooleanPortable(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shift(offset)) & 0xFF) != 0;
    }

    /** Where the byte at offset sits in its int word, in bits. */
    private static int shift(long offset) {
        int index = (int) offset & 3;
        return (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? index : 3 - index) << 3;
    }
}
