// Stand-in for AndroidX Core's Consumer: a callback that accepts one value.
package callbacks;

public interface ResultCallback {
    void accept(Object value);
}
