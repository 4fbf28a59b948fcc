/*
 * Passes data through unchanged: processBlock copies exactly blockSize bytes from input to output
 * once init has been called, and init ignores both the direction flag and the parameters.
 */
package com.spire.pdf.packages;

public class CopyBlockCipher implements BlockCipher {
    public static final int DEFAULT_BLOCK_SIZE = 1;
    private final int blockSize;
    private boolean initialized;

    public CopyBlockCipher() {
        // Defaults to a block size of one byte, the same as DEFAULT_BLOCK_SIZE.
        this(1);
    }

    public CopyBlockCipher(int blockSize) {
        this.blockSize = blockSize;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters parameters) throws IllegalArgumentException {
        // The flag is set on the first call and never cleared, since reset does nothing.
        this.initialized = true;
    }

    @Override
    public String getAlgorithmName() {
        return StringLiterals.decode("");
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public int processBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws DataLengthException, IllegalStateException {
        if (!this.initialized) {
            throw new IllegalStateException(DefinitionHolder.decodeString(""));
        } else if (inputOffset + this.blockSize > input.length) {
            throw new DataLengthException(StringLiterals.decode(""));
        } else if (outputOffset + this.blockSize > output.length) {
            throw new OutputLengthException(DefinitionHolder.decodeString(""));
        } else {
            for (int index = 0; index < this.blockSize; ++index) {
                output[outputOffset + index] = input[inputOffset + index];
            }

            return this.blockSize;
        }
    }

    @Override
    public void reset() {
    }
}
