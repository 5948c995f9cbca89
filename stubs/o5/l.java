// Stand-in for the Flutter fragment that hosts the engine. D is its delegate; D.g tells whether the
// engine was handed in by the host (then the host registers the plugins itself).
package o5;

public class l {
    public final Delegate D = new Delegate();

    public static final class Delegate {
        public boolean g;
    }
}
