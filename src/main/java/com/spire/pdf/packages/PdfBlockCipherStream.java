/*
 * Encrypts or decrypts with a block cipher, keeping the last one to two blocks of input buffered
 * so the final partial block can be handled by ciphertext stealing. processByte and processBytes
 * fill a two-block buffer; whenever it overflows, the first block is processed and the second is
 * shifted to the front. doFinal then processes the remaining full block plus partial block
 * together, swapping and truncating them so the output has exactly as many bytes as the input. It
 * resets the state so the instance can be reused, and it relies on the inherited cipher, buffer,
 * bufferPos and forEncryption fields.
 */
package com.spire.pdf.packages;

/**
* Block cipher mode that buffers up to two blocks and handles the
* final partial block by ciphertext stealing.
*/
public class PdfBlockCipherStream
    extends CipherBase
{
    private final int blockSize;

    public PdfBlockCipherStream(BlockCipher engine)
    {
        super();
    	// Engines of type OfbBlockCipher or BlockCipherAdapter are rejected at construction.
    	if (VariantConverter.isInstanceOf(engine, OfbBlockCipher.class) || VariantConverter.isInstanceOf(engine, BlockCipherAdapter.class))
        {
            throw new InvalidArgumentException(ResourceStrings.decode(""));
        }

        cipher = engine;
        blockSize = cipher.getBlockSize();
        // Two blocks are buffered because doFinal needs the last full block and the trailing
        // partial one together.
        buffer = new byte[blockSize * 2];
        bufferPos = 0;
    }

    @Override
    public int processByte(byte in, byte[] out, int outOff)
    {
        int outLen = 0;

        // Only a full buffer triggers output: its first block is processed, the second is moved to
        // the front, and the new byte starts the second half. At least one block is therefore
        // always held back.
        if (bufferPos == buffer.length)
        {
            outLen = cipher.processBlock(buffer, 0, out, outOff);
            Assert.isTrue(outLen == blockSize);

            ArrayUtil.copyArray(ArrayUtil.asArrayRef(buffer), blockSize, ArrayUtil.asArrayRef(buffer), 0, blockSize);

            bufferPos = blockSize;
        }

        buffer[bufferPos++] = in;

        return outLen;
    }

    @Override
	public int getUpdateOutputSize(int len)
    {
        return len + bufferPos;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // There must be room for every buffered byte, since doFinal writes exactly bufferPos
        // bytes.
        if (bufferPos + outOff > out.length)
        {
            throw new LengthException(ResourceStrings.decode(""));
        }

        int blockSize = cipher.getBlockSize();
        // Ci is the length of the trailing partial block: with 16-byte blocks and bufferPos 20, Ci
        // is 4 and the output is 16 + 4 bytes.
        int Ci = this.bufferPos - blockSize;
        byte[] C = new byte[blockSize];

        // The first buffered block is encrypted into C. Its tail fills the rest of the partial
        // block, and the partial bytes are XORed with C's head. The completed second block is
        // encrypted and written first, and only the first Ci bytes of C follow it.
        if (forEncryption)
        {
            cipher.processBlock(buffer, 0, C, 0);

            // Fewer than one full block cannot be finished this way, so the call fails.
            if (bufferPos < blockSize)
            {
                throw new LengthException(MessageStore.decode(""));
            }

            for (int i = bufferPos; i != buffer.length; i++)
            {
                buffer[i] = C[i - blockSize];
            }

            for (int i = blockSize; i != bufferPos; i++)
            {
                buffer[i] = (byte)(VariantConverter.toIntValue(buffer[i], 6) ^ VariantConverter.toIntValue(C[i - blockSize], 6));
            }

            // For a ChainedTransform the completed last block goes through the inner cipher, not
            // the outer one.
            if (VariantConverter.isInstanceOf(cipher, ChainedTransform.class))
            {
                ((ChainedTransform)cipher).getInner().processBlock(buffer, blockSize, out, outOff);
            }
            else
            {
                cipher.processBlock(buffer, blockSize, out, outOff);
            }

            ArrayUtil.copyArray(ArrayUtil.asArrayRef(C), 0, ArrayUtil.asArrayRef(out), outOff + blockSize, Ci);
        }
        else
        {
            // Decryption undoes that order: the first stored block is decrypted to C with the
            // inner cipher when chaining. tmp2 receives the recovered partial plaintext, and C is
            // completed with the partial ciphertext and decrypted to give the full plaintext
            // block.
            byte[] tmp2 = new byte[blockSize];

            if (VariantConverter.isInstanceOf(cipher, ChainedTransform.class))
            {
            	((ChainedTransform)cipher).getInner().processBlock(buffer, 0, C, 0);
            }
            else
            {
                cipher.processBlock(buffer, 0, C, 0);
            }

            for (int i = blockSize; i != this.bufferPos; i++)
            {
                tmp2[i - blockSize] = VariantConverter.toByte(VariantConverter.toIntValue(C[i - blockSize], 6) ^ VariantConverter.toIntValue(buffer[i], 6), 9);
            }

            ArrayUtil.copyArray(ArrayUtil.asArrayRef(buffer), blockSize, ArrayUtil.asArrayRef(C), 0, Ci);

            cipher.processBlock(C, 0, out, outOff);

            ArrayUtil.copyArray(ArrayUtil.asArrayRef(tmp2), 0, ArrayUtil.asArrayRef(out), outOff + blockSize, Ci);
        }

        // The buffered length is captured before resetState clears it, and is returned as the byte
        // count written.
        int offset = bufferPos;

        resetState();

        return offset;
    }

    @Override
    public int processBytes(byte[] input,
        int inOff, int len, byte[] outBytes, int outOff)
    {
        if (len < 0)
        {
            throw new InvalidArgumentException(ResourceStrings.decode(""));
        }

        int blockSize = getBlockSize();
        // The required output space comes from getOutputSize and is checked only when it is
        // positive.
        int length = getOutputSize(len);

        if (length > 0)
        {
            if (outOff + length > outBytes.length)
            {
                throw new LengthException(MessageStore.decode(""));
            }
        }

        int resultLen = 0;
        int gapLen = buffer.length - bufferPos;

        // Input that fits in the buffer's free space is only buffered. Otherwise the buffer is
        // filled, the first block is processed and the second is shifted to the front. Further
        // blocks are then processed while more than one block of input remains. Example: 16-byte
        // blocks, empty buffer, len 40 gives gapLen 32, one block out, len 8, and bufferPos ends
        // at 24.
        if (len > gapLen)
        {
            ArrayUtil.copyArray(ArrayUtil.asArrayRef(input), inOff, ArrayUtil.asArrayRef(buffer), bufferPos, gapLen);

            resultLen += cipher.processBlock(buffer, 0, outBytes, outOff);

            ArrayUtil.copyArray(ArrayUtil.asArrayRef(buffer), blockSize, ArrayUtil.asArrayRef(buffer), 0, blockSize);

            bufferPos = blockSize;

            len -= gapLen;
            inOff += gapLen;

            // The strict comparison keeps the final full or partial block buffered for doFinal. It
            // also keeps bufferPos + len within the buffer for the last copy.
            while (len > blockSize)
            {
                ArrayUtil.copyArray(ArrayUtil.asArrayRef(input), inOff, ArrayUtil.asArrayRef(buffer), bufferPos, blockSize);

                resultLen += cipher.processBlock(buffer, 0, outBytes, outOff + resultLen);

                ArrayUtil.copyArray(ArrayUtil.asArrayRef(buffer), blockSize, ArrayUtil.asArrayRef(buffer), 0, blockSize);

                len -= blockSize;
                inOff += blockSize;
            }
        }

        ArrayUtil.copyArray(ArrayUtil.asArrayRef(input), inOff, ArrayUtil.asArrayRef(buffer), bufferPos, len);

        bufferPos += len;

        return resultLen;
    }


    @Override
	public int getOutputSize(
        int length)
    {
        // The result is total minus its remainder modulo two blocks, or one double-block less when
        // that remainder is zero. With 16-byte blocks, a total of 40 gives 32, and a total of 64
        // also gives 32.
        int total       = length + bufferPos;
        int leftOver    = total % buffer.length;

        if (leftOver == 0)
        {
            return total - buffer.length;
        }

        return total - leftOver;
    }
}
