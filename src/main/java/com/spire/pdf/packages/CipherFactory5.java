package com.spire.pdf.packages;

/**
 * Gives the hash instances a hash-tree signature scheme works with (the tree's nodes, the one-time
 * signature chains): each call gives a fresh digest of the scheme's hash.
 */
public interface CipherFactory5 {
    /** A fresh digest for the tree's nodes. */
    Digest getDigest();

    /** A fresh digest for a signature chain. */
    Digest createCipher();
}
