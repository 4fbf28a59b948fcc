package com.spire.pdf.packages;

import java.util.Vector;

/**
 * Builds the root of a hash tree of the given height from its leaves, given one by one, keeping
 * what the tree's later traversal needs: the first authentication path, the right nodes of the top
 * K levels (retained, newest first), and the tree-hash instances of the lower levels, each started
 * with the third node of its level and seeded from outside (setIndexedValue).
 */
public class ShareSet {
    private final int heightOfTree;
    private final int k;
    private final Digest digest;
    private final int mdLength;
    private BlockCounterState[] treehash;
    private Vector[] retain;
    private byte[] root;
    private byte[][] authPath;
    private Vector tailStack;
    private Vector heightOfNodes;
    private int[] index;
    private boolean initialized;
    private boolean finished;

    /**
     * index, authPath and root are sized here, but treehash stays null and initialized false until
     * initialize, so addShare ignores leaves before that call.
     */
    public ShareSet(int heightOfTree, int k, CipherFactory5 factory) {
        this.heightOfTree = heightOfTree;
        this.k = k;
        this.digest = factory.getDigest();
        this.mdLength = digest.getDigestSize();
        this.index = new int[heightOfTree];
        this.authPath = new byte[heightOfTree][mdLength];
        this.root = new byte[mdLength];
        // The top level has two nodes, so its index never reaches 3 and needs no list; k - 1 lists
        // cover levels heightOfTree - k through heightOfTree - 2.
        this.retain = new Vector[k - 1];
        for (int i = 0; i < k - 1; i++) {
            this.retain[i] = new Vector();
        }
    }

    /** Starts a new tree; the tree-hash instances share the given stack. */
    public void initialize(Vector sharedStack) {
        // One tree-hash instance for each level below the top k, none when k equals heightOfTree.
        // k must be between 1 and heightOfTree, or array creation throws
        // NegativeArraySizeException.
        this.treehash = new BlockCounterState[heightOfTree - k];
        for (int i = 0; i < heightOfTree - k; i++) {
            this.treehash[i] = new BlockCounterState(sharedStack, i, digest);
        }
        this.index = new int[heightOfTree];
        this.authPath = new byte[heightOfTree][mdLength];
        this.root = new byte[mdLength];
        this.tailStack = new Vector();
        this.heightOfNodes = new Vector();
        this.initialized = true;
        this.finished = false;
        // Each level counts from -1, so the first node seen on a level gets index 0.
        for (int i = 0; i < heightOfTree; i++) {
            this.index[i] = -1;
        }
        this.retain = new Vector[k - 1];
        for (int i = 0; i < k - 1; i++) {
            this.retain[i] = new Vector();
        }
    }

    /** Gives the tree-hash instance of the given level its seed. */
    public void setIndexedValue(byte[] seed, int level) {
        treehash[level].setInitialBlock(seed);
    }

    /** Adds the next leaf, hashing up every pair of nodes it completes. */
    public void addShare(byte[] leaf) {
        // Leaves arriving after the root is known, or before initialize, are ignored.
        if (finished || !initialized) {
            return;
        }
        index[0]++;
        if (index[0] == 1) {
            System.arraycopy(leaf, 0, authPath[0], 0, mdLength);
        } else if (index[0] == 3 && heightOfTree > k) {
            treehash[0].restoreState(leaf);
        }
        // Odd indexes from 3 on are right nodes to retain. Level 0 keeps them only when it lies
        // among the top k levels, and inserting at 0 keeps the newest first.
        if ((index[0] - 3) % 2 == 0 && index[0] >= 3 && heightOfTree == k) {
            retain[0].insertElementAt(leaf, 0);
        }

        // Leaf 0 has nothing to pair with yet, so it is only pushed, at height 0.
        if (index[0] == 0) {
            tailStack.addElement(leaf);
            heightOfNodes.addElement(Integer.valueOf(0));
            return;
        }
        byte[] help = new byte[mdLength];
        byte[] toBeHashed = new byte[mdLength << 1];
        System.arraycopy(leaf, 0, help, 0, mdLength);
        int helpHeight = 0;
        // A stack top of the same height as the new node is its left sibling, and their hash is
        // the parent one level up: leaves 0 and 1 give node 0 of level 1.
        while (tailStack.size() > 0 && helpHeight == ((Integer) heightOfNodes.lastElement()).intValue()) {
            System.arraycopy((byte[]) tailStack.lastElement(), 0, toBeHashed, 0, mdLength);
            tailStack.removeElementAt(tailStack.size() - 1);
            heightOfNodes.removeElementAt(heightOfNodes.size() - 1);
            System.arraycopy(help, 0, toBeHashed, mdLength, mdLength);
            digest.update(toBeHashed, 0, toBeHashed.length);
            help = new byte[digest.getDigestSize()];
            digest.doFinal(help, 0);
            helpHeight++;
            // The root level has no index, authentication node or retained list, so a node of
            // height heightOfTree is only pushed.
            if (helpHeight < heightOfTree) {
                index[helpHeight]++;
                if (index[helpHeight] == 1) {
                    System.arraycopy(help, 0, authPath[helpHeight], 0, mdLength);
                }
                if (helpHeight >= heightOfTree - k) {
                    if ((index[helpHeight] - 3) % 2 == 0 && index[helpHeight] >= 3) {
                        retain[helpHeight - (heightOfTree - k)].insertElementAt(help, 0);
                    }
                } else if (index[helpHeight] == 3) {
                    treehash[helpHeight].restoreState(help);
                }
            }
        }
        tailStack.addElement(help);
        heightOfNodes.addElement(Integer.valueOf(helpHeight));
        // Height heightOfTree is reached only when every leaf is in: with height 3, at the 8th
        // leaf.
        if (helpHeight == heightOfTree) {
            finished = true;
            initialized = false;
            root = (byte[]) tailStack.lastElement();
        }
    }

    /** Whether every leaf has been added and the root is known. */
    public boolean isValid() {
        return finished;
    }

    /** The first authentication path, one node a level. */
    public byte[][] getShareMatrix() {
        // Each row is cloned, so callers cannot change the stored path.
        byte[][] copy = new byte[authPath.length][];
        for (int i = 0; i < authPath.length; i++) {
            copy[i] = authPath[i].clone();
        }
        return copy;
    }

    /** The retained right nodes of the top levels. */
    public Vector[] getShares() {
        Vector[] copy = new Vector[retain.length];
        for (int i = 0; i < retain.length; i++) {
            copy[i] = new Vector(retain[i]);
        }
        return copy;
    }

    /** The tree-hash instances of the lower levels. */
    public BlockCounterState[] getBlockCounters() {
        // Only the array is copied; the instances inside are shared with this object.
        return treehash.clone();
    }

    /** The root of the tree. */
    public byte[] getLastShare() {
        return root.clone();
    }
}
