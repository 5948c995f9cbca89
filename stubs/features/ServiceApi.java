// Stand-in for Play services' Feature: the name and version of an API feature a client needs.
package features;

public final class ServiceApi {
    public final String name;
    public final long version;

    public ServiceApi(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
