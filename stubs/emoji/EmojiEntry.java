// Stand-in for AndroidX emoji2's EmojiMetadata: an emoji's entry in the metadata table, with the
// cached glyph check (glyphState 0 unknown, 1 no glyph, 2 glyph).
package emoji;

import viewsupport.FlatTable;

public final class EmojiEntry {
    public int glyphState;
    private final FlatTable table;

    public EmojiEntry(FlatTable table) {
        this.table = table;
    }

    public FlatTable metadataTable() {
        return table;
    }
}
