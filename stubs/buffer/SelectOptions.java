// Stand-in for Okio's Options: the trie of byte strings that BufferUtil.selectPrefix walks.
package buffer;

public final class SelectOptions {
    public final int[] trie;

    public SelectOptions(int[] trie) {
        this.trie = trie;
    }
}
