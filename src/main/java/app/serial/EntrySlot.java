package app.serial;

/** The slot that holds one schema entry's value. */
public final class EntrySlot {
}
