package proto;

/** An item of a {@link LogEntry}'s list. */
public final class ListEntry {
}
