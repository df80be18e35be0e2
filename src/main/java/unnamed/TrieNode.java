/*
 * Trie over emoji codepoints. Each node maps a codepoint to a child in a SparseArray, and the node
 * that ends a sequence holds its TypefaceEmojiRasterizer.
 */
package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class TrieNode {
    public final SparseArray children;
    public TypefaceEmojiRasterizer value;

    public TrieNode(int i) {
        SparseArray sparseArray;
        sparseArray = new SparseArray(i);
        children = sparseArray;
    }

    public final void insert(TypefaceEmojiRasterizer emojimetadata, int i, int j) {
        int k;
        TrieNode trienode1;
        k = emojimetadata.getCodepointAt(i);
        trienode1 = (TrieNode)children.get(k);
        TrieNode trienode;
        trienode = trienode1;
        // Reuses the child for this codepoint when one exists, so sequences with a common prefix
        // share nodes.
        if(trienode1 == null)
        {
            trienode = new TrieNode(1);
            children.put(emojimetadata.getCodepointAt(i), trienode);
        }
        // Inserts codepoints i through j inclusive. With codepoints [A, B], insert(m, 0, 1) walks
        // or builds root→A→B and stores m at the B node.
        if(j > i)
        {
            trienode.insert(emojimetadata, i + 1, j);
            return;
        } else
        {
            trienode.value = emojimetadata;
            return;
        }
    }
}
