package com.spire.pdf.packages;

import java.util.Vector;

/**
 * The private key of the hash-tree signature scheme that {@link SecretSharer} makes and
 * {@link ChainedCipher} signs with: per tree layer, the seed of the next one-time key, the
 * authentication path of the current leaf, the leaf index and the signature of the root of the
 * layer below. A key signs once; {@link #release} marks it used.
 */
public class CipherSpec extends NodeHolder {
    private final byte[][] currentSeeds;
    private final byte[][][] currentAuthPaths;
    private final byte[][] currentRootSigs;
    private final int[] index;
    private final int[] numLeafs;
    private boolean used;

    public CipherSpec(byte[][] currentSeeds, byte[][] nextNextSeeds, byte[][][] currentAuthPaths,
                      byte[][][] nextAuthPaths, BlockCounterState[][] currentTreehash,
                      BlockCounterState[][] nextTreehash, Vector[] currentStack, Vector[] nextStack,
                      Vector[][] currentRetain, Vector[][] nextRetain, byte[][] nextRoot,
                      byte[][] currentRootSigs, TreeConfig parameters, CipherFactory5 digestProvider) {
        super(true, parameters);
        this.currentSeeds = currentSeeds;
        this.currentAuthPaths = currentAuthPaths;
        this.currentRootSigs = currentRootSigs;
        int layers = parameters.getLength();
        int[] heights = parameters.getDegrees();
        // Every layer starts at leaf 0, since new int arrays are zero-filled.
        this.index = new int[layers];
        this.numLeafs = new int[layers];
        for (int i = 0; i < layers; i++) {
            // A tree of height h has 2^h leaves; for example, height 5 gives 32.
            this.numLeafs[i] = 1 << heights[i];
        }
    }

    /** Whether the key has signed already. */
    public boolean isEmpty() {
        return used;
    }

    public void release() {
        used = true;
    }

    /** The index of the current leaf of the given layer's tree. */
    public int getValue(int layer) {
        return index[layer];
    }

    public int[] getIndices() {
        // This is the live array, not a copy, so writes by the caller change this key's indices.
        return index;
    }

    /** The number of leaves of the given layer's tree. */
    public int getLimit(int layer) {
        return numLeafs[layer];
    }

    public TreeConfig getParameters() {
        return getNode();
    }

    public byte[][] getBlocks() {
        return currentSeeds;
    }

    public byte[][][] getChains() {
        return currentAuthPaths;
    }

    /** The one-time signature of the root of the tree of the layer below the given one. */
    public byte[] getTail(int layer) {
        return currentRootSigs[layer];
    }
}
