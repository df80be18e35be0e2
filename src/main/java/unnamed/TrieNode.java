package unnamed;

import android.util.SparseArray;

public final class TrieNode {
    public final SparseArray children;
    public EmojiMetadata value;

    public TrieNode(int i) {
        SparseArray sparseArray;
        sparseArray = new SparseArray(i);
        children = sparseArray;
    }

    public final void insert(EmojiMetadata emojimetadata, int i, int j) {
        int k;
        TrieNode trienode1;
        k = emojimetadata.getCodepoint(i);
        trienode1 = (TrieNode)children.get(k);
        TrieNode trienode;
        trienode = trienode1;
        if(trienode1 == null)
        {
            trienode = new TrieNode(1);
            children.put(emojimetadata.getCodepoint(i), trienode);
        }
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
