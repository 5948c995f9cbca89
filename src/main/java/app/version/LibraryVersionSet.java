/*
 * Renders library versions as space-separated name/version tokens. A fixed set is formatted once
 * at construction, and getFullVersion appends whatever the shared registry holds at call time.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final LibraryVersionRegistry registry;
    public final String versionText;

    public LibraryVersionSet(Set set, LibraryVersionRegistry registry) {
        this.versionText = formatLibraryVersions(set);
        this.registry = registry;
    }

    /**
     * Joins tokens with single spaces and no trailing space, in the set iterator's order. For
     * example, {core/1, ext/2} gives "core/1 ext/2", and an empty set gives an empty string.
     */
    public static String formatLibraryVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getFullVersion() {
        String str = this.versionText;
        LibraryVersionRegistry registry = this.registry;
        Set dynamicLibraryVersions;
        // Locks the registry's set while wrapping it. An empty registry returns the fixed text
        // unchanged; otherwise a space and the registry's tokens follow, so "core/1" plus ui/3
        // gives "core/1 ui/3".
        synchronized (registry.versions) {
            dynamicLibraryVersions = Collections.unmodifiableSet(registry.versions);
        }
        if (dynamicLibraryVersions.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder().append(str).append(' ');
        Set currentVersions;
        synchronized (registry.versions) {
            currentVersions = Collections.unmodifiableSet(registry.versions);
        }
        return sb.append(formatLibraryVersions(currentVersions)).toString();
    }
}
