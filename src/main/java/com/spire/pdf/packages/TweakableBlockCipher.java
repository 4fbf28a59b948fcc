package com.spire.pdf.packages;

import org.bouncycastle.crypto.engines.ThreefishEngine;

/**
 * The Threefish tweakable block cipher (256, 512 or 1024-bit blocks) that Skein hashes with,
 * over the Bouncy Castle engine; wordToBytes and bytesToWord are its little-endian word helpers.
 */
public class TweakableBlockCipher extends ThreefishEngine {
    public TweakableBlockCipher(int blockSizeBits) {
        // blockSizeBits is the block size in bits: 256, 512 or 1024, as ThreefishEngine accepts.
        super(blockSizeBits);
    }
}
