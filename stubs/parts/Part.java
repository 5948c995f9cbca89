// Stand-in for a library type that DialogHelper kind 7 holds (type only; its library is not identified).
package parts;

public final class Part {
}
