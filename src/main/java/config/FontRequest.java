/*
 * Mutable arrays that stay null until set; each group is itself an array of names.
 */
package config;

/** The SDK's configuration of entry lists: three lists of names and one list of name groups. */
public final class FontRequest {
    public String[] primaryEntries;
    public String[] secondaryEntries;
    public String[] extraEntries;
    public String[][] entryGroups;
}
