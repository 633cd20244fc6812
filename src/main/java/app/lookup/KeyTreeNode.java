package app.lookup;

import android.util.SparseArray;

public final class KeyTreeNode {
    public final SparseArray<KeyTreeNode> children;
    public KeySequence value;

    /**
     * The capacity is only an initial size hint. put creates each new child with capacity 1.
     */
    public KeyTreeNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    // Descends one key per level and stores the sequence on the node of its last key.
    public final void put(KeySequence sequence, int start, int end) {
        KeyTreeNode keyTreeNode;
        int key = sequence.keyAt(start);
        SparseArray<KeyTreeNode> sparseArray = this.children;
        KeyTreeNode keyTreeNode2;
        if (sparseArray == null) {
            keyTreeNode = null;
        } else {
            keyTreeNode = sparseArray.get(key);
        }
        // A missing child is created and stored under the same key, so sequences with a common
        // prefix share one path.
        if (keyTreeNode == null) {
            KeyTreeNode keyTreeNode3 = new KeyTreeNode(1);
            sparseArray.put(sequence.keyAt(start), keyTreeNode3);
            keyTreeNode2 = keyTreeNode3;
        } else {
            keyTreeNode2 = keyTreeNode;
        }
        // end is inclusive. For put(seq, 0, 2) the recursion descends three levels and the value
        // lands on the node for the key at index 2.
        if (end > start) {
            keyTreeNode2.put(sequence, start + 1, end);
        } else {
            keyTreeNode2.value = sequence;
        }
    }
}
