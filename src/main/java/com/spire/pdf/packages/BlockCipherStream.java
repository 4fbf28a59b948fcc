/*
 * Gathers bytes into one cipher block and pushes each full block through an encryptor obtained
 * from the SymmetricAlgorithm, writing every block's output back into the same buffer. The
 * constructor fixes the mode and the block size, and setIv must run before any write so that an
 * encryptor exists. writeBytes may then be called any number of times, and finishBlock ends the
 * run and returns the final block. Once finishBlock disposes an encryptor that cannot be reused,
 * setIv has to be called again before the next write.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.SymmetricAlgorithm;

public class BlockCipherStream {
    private byte[] buffer;
    private int blockSize;
    private int bufferPos;
    private SymmetricAlgorithm algorithm;
    private BlockCipher7 transform;

    /**
     * The given bytes go to setKey, not setIV. The encryptor is created only when none exists and
     * is kept afterwards, and the buffer is cleared so a new run starts from an empty block.
     */
    public void setIv(byte[] iv) {
        algorithm.setKey(iv);
        if (transform == null)
            transform = algorithm.createEncryptor();
        ArrayUtils3.clearBytes(buffer, 0, blockSize);
        bufferPos = 0;
    }

    public byte[] finishBlock() {
        byte[] output;

        // With nothing pending and padding mode 3 or 1, the buffer holds the output of the last
        // full block processed, or the cleared buffer right after setIv. A copy of it is returned
        // with no final transform call.
        if (bufferPos <= 0 && (algorithm.getPadding() == 3 ||
                algorithm.getPadding() == 1))
        {
            output = buffer.clone();
        }
        else
        {
            output = transform.processFinal(buffer, 0, bufferPos);
        }

        // If the transform can be reused, don't dispose of it.
        if (!transform.supportsReuse())
        {
            transform.dispose();
            transform = null;
        }
        return output;
    }

    public void writeBytes(byte[] data, int offset, int length) {
        // Example: with blockSize 16, bufferPos 10 and length 40, six bytes fill the buffer and
        // (40 - 6) / 16 = 2 whole blocks go straight from data. toCopy ends at 38, and the last 2
        // bytes start the next buffer. If length is below the free space, the bytes are only
        // buffered.
        int toCopy = Math.min(blockSize - bufferPos, length);
        ArrayUtil.copy(ArrayUtil.wrap(data), offset, ArrayUtil.wrap(buffer), bufferPos, toCopy);
        bufferPos += toCopy;

        if (bufferPos == blockSize)
        {
            transform.processBlock(buffer, 0, blockSize, buffer, 0);
            int blocks = (length - toCopy) / blockSize;
            for (int i = 0, j = i; i < blocks; i = j) {
                // Each whole block is read from data at offset + toCopy and its output overwrites
                // the buffer, so only the latest block's output remains there.
                transform.processBlock(data, offset + toCopy, blockSize, buffer, 0);
                j++;
                toCopy += blockSize;
            }

            bufferPos = length - toCopy;
            if (bufferPos > 0)
                ArrayUtil.copy(ArrayUtil.wrap(data), offset + toCopy, ArrayUtil.wrap(buffer), 0, bufferPos);
        }
    }

    public BlockCipherStream(SymmetricAlgorithm algorithm) {
        this.algorithm = algorithm;
        algorithm.setMode(1);
        // Converts bits to bytes; a 128-bit block gives 16.
        blockSize = algorithm.getBlockSize() >> 3;
        algorithm.setIV(new byte[blockSize]);
        this.buffer = new byte[blockSize];
    }
}
