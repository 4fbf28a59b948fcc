package com.spire.pdf.packages;

/**
 * A transform that encrypts, decrypts or encodes data block by block: whole blocks through
 * {@link #processBlock}, the rest through {@link #processFinal}.
 */
public interface BlockCipher7 {
    /**
     * Bytes taken per input block; processBlock is given whole blocks of this size.
     */
    int getInputBlockSize();

    /**
     * Bytes produced per output block; this may differ from the input size, as in an encoding.
     */
    int getOutputBlockSize();

    /** Whether one call may transform several blocks; a block cipher can. */
    default boolean canTransformMultipleBlocks() {
        return true;
    }

    /** Whether the transform can be used again after its final block. */
    boolean supportsReuse();

    /** Transforms whole blocks; returns the number of bytes written to the output. */
    int processBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset);

    /** Transforms the last bytes and returns them. */
    byte[] processFinal(byte[] input, int inputOffset, int inputCount);

    void dispose();
}
