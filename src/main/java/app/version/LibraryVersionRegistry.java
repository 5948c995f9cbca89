/*
 * HashSet does no locking of its own, so writers as well as readers must synchronize on it.
 */
package app.version;

import java.util.HashSet;

/**
 * The library versions registered while the app runs. The set is also the lock its readers hold.
 */
public final class LibraryVersionRegistry {
    public final HashSet versions = new HashSet();
}
