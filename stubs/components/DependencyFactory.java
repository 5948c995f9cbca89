// Stand-in for a dependency-injection library's provider: get() gives the dependency.
package components;

public interface DependencyFactory {
    Object get();
}
