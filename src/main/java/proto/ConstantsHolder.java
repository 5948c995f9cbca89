/*
 * ZERO is assigned in a static block, so it is not a compile-time constant.
 */
package proto;

public abstract class ConstantsHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
