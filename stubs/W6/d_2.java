// Stand-in for the generated plugin registrant: no Flutter plugin is linked into this build, so
// registering plugins on an engine does nothing.
package W6;

import p5.c;

public final class d_2 {
    public static void B(c engine) {
    }
}
