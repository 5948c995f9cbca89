// Stand-in for Firebase components' MissingDependencyException: no value can be had for the name.
package S4;

public final class t_2 extends RuntimeException {
    public t_2(String name) {
        super(name);
    }
}
