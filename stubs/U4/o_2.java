// Stand-in for Firebase components' Provider: d() is get(), the value it provides.
package U4;

public interface o_2<T> {
    T d();
}
