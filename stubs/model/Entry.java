// Stand-in for a library type that DialogHelper kind 1 holds (type only; its library is not identified).
package model;

public final class Entry {
}
