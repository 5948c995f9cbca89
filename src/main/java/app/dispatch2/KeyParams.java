/*
 * Four untyped, final settings of a key store entry; readers cast each one to its real type.
 */
package app.dispatch2;

/** The settings of a key store entry: alias, algorithm, block mode and padding. */
public class KeyParams {
    public final Object alias;
    public final Object algorithm;
    public final Object blockMode;
    public final Object padding;

    public KeyParams(Object alias, Object algorithm, Object blockMode, Object padding) {
        this.alias = alias;
        this.algorithm = algorithm;
        this.blockMode = blockMode;
        this.padding = padding;
    }
}
