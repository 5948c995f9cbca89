// Stand-in for Google datatransport's CCT destination: PRIMARY is its default instance.
package destinations;

public final class Destinations {
    public static final Destinations PRIMARY = new Destinations();
}
