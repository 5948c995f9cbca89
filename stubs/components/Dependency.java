// Stand-in for a dependency a dependency-injection library provides (type only).
package components;

public interface Dependency {
}
