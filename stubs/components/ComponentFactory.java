// Stand-in for a dependency-injection library's provider factory (library not identified).
package components;

public interface ComponentFactory {
    Object createProvider();
}
