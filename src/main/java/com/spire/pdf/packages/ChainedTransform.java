/*
 * Wraps a block cipher in CBC mode: init sets the direction, the IV and, when given, the inner
 * key; processBlock then handles one block at a time, carrying the previous ciphertext block in
 * chain until reset puts the IV back.
 */
package com.spire.pdf.packages;

/**
 * Cipher block chaining (CBC, NIST SP 800-38A) over a block cipher: each plaintext block is
 * XORed with the previous ciphertext block (the IV for the first) before it is enciphered.
 */
public class ChainedTransform implements BlockCipher {
    private final BlockCipher inner;
    private final int blockSize;
    /**
     * Kept so that reset can start the chain over from the IV.
     */
    private byte[] iv;
    private byte[] chain;
    /**
     * Scratch block that holds the incoming ciphertext during decryption before the output can
     * overwrite it.
     */
    private byte[] nextChain;
    private boolean encrypting;

    public ChainedTransform(BlockCipher inner) {
        this.inner = inner;
        this.blockSize = inner.getBlockSize();
        this.iv = new byte[blockSize];
        this.chain = new byte[blockSize];
        this.nextChain = new byte[blockSize];
    }

    /** The block cipher the chaining runs over. */
    public BlockCipher getInner() {
        return inner;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params) {
        // When the call brings no key, the inner cipher stays keyed for the old direction, so a
        // change of direction is refused.
        boolean wasEncrypting = this.encrypting;
        this.encrypting = forEncryption;
        if (params instanceof ByteSlice3) {
            ByteSlice3 ivParams = (ByteSlice3) params;
            byte[] newIv = ivParams.getData();
            if (newIv.length != blockSize) {
                throw new IllegalArgumentException("IV length must match the block size");
            }
            System.arraycopy(newIv, 0, iv, 0, blockSize);
            // The new IV takes effect at once, because reset loads it into the chain.
            reset();
            if (ivParams.getSource() != null) {
                inner.init(forEncryption, ivParams.getSource());
            } else if (wasEncrypting != forEncryption) {
                throw new IllegalArgumentException("cannot change direction without a key");
            }
        } else {
            reset();
            if (params != null) {
                inner.init(forEncryption, params);
            } else if (wasEncrypting != forEncryption) {
                throw new IllegalArgumentException("cannot change direction without a key");
            }
        }
    }

    @Override
    public String getAlgorithmName() {
        return inner.getAlgorithmName() + "/CBC";
    }

    @Override
    public int getBlockSize() {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (inOff + blockSize > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (encrypting) {
            for (int i = 0; i < blockSize; i++) {
                // The running chain becomes the previous ciphertext XOR the plaintext and is then
                // enciphered; the ciphertext is copied back as the next block's feedback.
                chain[i] ^= in[inOff + i];
            }
            int length = inner.processBlock(chain, 0, out, outOff);
            System.arraycopy(out, outOff, chain, 0, blockSize);
            return length;
        }
        // The ciphertext is saved first because in and out may be the same buffer.
        System.arraycopy(in, inOff, nextChain, 0, blockSize);
        int length = inner.processBlock(in, inOff, out, outOff);
        for (int i = 0; i < blockSize; i++) {
            out[outOff + i] ^= chain[i];
        }
        // Swapping the buffers makes the saved ciphertext the new chain without another copy.
        byte[] previous = chain;
        chain = nextChain;
        nextChain = previous;
        return length;
    }

    @Override
    public void reset() {
        System.arraycopy(iv, 0, chain, 0, blockSize);
        java.util.Arrays.fill(nextChain, (byte) 0);
        inner.reset();
    }
}
