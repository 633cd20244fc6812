/*
 * Trie over the int keys of a KeySequence, where each node maps a key to a child and may hold the
 * sequence ending there.
 */
package app.lookup;

import android.util.SparseArray;

public final class KeyTreeNode {
    public final SparseArray<KeyTreeNode> children;
    public KeySequence value;

    public KeyTreeNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    // Descends one key per level and stores the sequence on the node of its last key.
    public final void put(KeySequence sequence, int start, int end) {
        KeyTreeNode existing;
        int key = sequence.keyAt(start);
        KeyTreeNode child;
        if (children == null) {
            existing = null;
        } else {
            existing = children.get(key);
        }
        if (existing == null) {
            // A missing key gets a new child with capacity 1, registered under that key.
            child = new KeyTreeNode(1);
            children.put(sequence.keyAt(start), child);
        } else {
            child = existing;
        }
        // end is inclusive: put(seq, 0, 1) with keys 3 and 7 walks from the root to 3 and then to
        // 7 and stores seq on the 7 node; an end below start still stores seq at the first key's
        // child.
        if (end > start) {
            child.put(sequence, start + 1, end);
        } else {
            child.value = sequence;
        }
    }
}
