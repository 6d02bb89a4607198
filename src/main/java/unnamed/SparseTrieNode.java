/*
 * Trie node keyed by codepoint, used to index EmojiData sequences so that each sequence ends at a
 * node holding its data.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrieNode {

    public final SparseArray children;
    public EmojiData value;

    public SparseTrieNode(int i) {
        this.children = new SparseArray(i);
    }

    /**
     * Inserts codepoints i through i2 inclusive, one level per codepoint, and creates any missing
     * children. For example, insert(data, 0, 1) goes from the root to the first codepoint's child
     * and then to the second codepoint's child, which gets value. Inserting the same sequence
     * again overwrites value.
     */
    public final void insert(EmojiData data, int i, int i2) {
        int codepoint = data.codepointAt(i);
        SparseArray sparseArray = this.children;
        SparseTrieNode sparseTrieNode = sparseArray == null ? null : (SparseTrieNode) sparseArray.get(codepoint);
        if (sparseTrieNode == null) {
            sparseTrieNode = new SparseTrieNode(1);
            this.children.put(data.codepointAt(i), sparseTrieNode);
        }
        if (i2 > i) {
            sparseTrieNode.insert(data, i + 1, i2);
        } else {
            sparseTrieNode.value = data;
        }
    }
}
