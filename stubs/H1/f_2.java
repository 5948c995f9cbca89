// Stand-in for a Play billing type that only selects ResultDispatcher's reply overload (type only).
package H1;

public final class f_2 {
}
