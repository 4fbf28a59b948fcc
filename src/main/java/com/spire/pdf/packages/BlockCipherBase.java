package com.spire.pdf.packages;

import org.bouncycastle.crypto.engines.CAST5Engine;

/**
 * The CAST-128 (RFC 2144) engine that {@link BlockCipherEngine} (CAST-256, RFC 2612) builds on: its
 * three round functions over the shared S-boxes, and the big-endian word reads and writes.
 */
public abstract class BlockCipherBase extends CAST5Engine {

    /** Round function of type 1: ((Km + D) <<< Kr) through the S-boxes as (S1 ^ S2) - S3 + S4. */
    protected final int f1(int data, int maskKey, int rotateKey) {
        return F1(data, maskKey, rotateKey);
    }

    /** Round function of type 2: ((Km ^ D) <<< Kr) through the S-boxes as (S1 - S2 + S3) ^ S4. */
    protected final int f2(int data, int maskKey, int rotateKey) {
        // Km and Kr are the round's masking and rotation subkeys, as in f1 and f3.
        return F2(data, maskKey, rotateKey);
    }

    /** Round function of type 3: ((Km - D) <<< Kr) through the S-boxes as ((S1 + S2) ^ S3) - S4. */
    protected final int f3(int data, int maskKey, int rotateKey) {
        return F3(data, maskKey, rotateKey);
    }

    /** Reads four bytes at offset as a big-endian word. */
    protected final int readInt(byte[] bytes, int offset) {
        // Big-endian: bytes 01 02 03 04 read as 0x01020304.
        return BytesTo32bits(bytes, offset);
    }

    /** Writes a word at offset as four big-endian bytes. */
    protected final void writeInt(int value, byte[] bytes, int offset) {
        // Big-endian: 0x01020304 is written as 01 02 03 04 from the offset on.
        Bits32ToBytes(value, bytes, offset);
    }
}
