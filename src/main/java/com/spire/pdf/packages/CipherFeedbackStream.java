/*
 * Wraps a block cipher with a two-block buffer so that messages need not be a multiple of the
 * block size. processByte and processBytes hand the front block to the cipher only when more input
 * arrives for a full buffer, and then shift the back block forward. doFinal processes whatever is
 * still held, reordering the last full and partial blocks so that it writes exactly as many bytes
 * as were buffered.
 */
package com.spire.pdf.packages;

public class CipherFeedbackStream extends CipherBase{
    private int blockSize;
	
	public CipherFeedbackStream(BlockCipher cipher)
    {
        super();
        // These three cipher types are refused; for any other cipher the buffer holds two of its
        // blocks.
        if (cipher instanceof OfbBlockCipher || cipher instanceof CfbCipher ||
                cipher instanceof NonFeedbackTransformC) {
            throw new IllegalArgumentException(GlyphMetrics.xorDecode(""));
        }
        this.cipher = cipher;
        blockSize = cipher.getBlockSize();
        buf=new byte[blockSize * 2];
        bufOff = 0;
    }
	
	@Override
	public int getOutputSize(int length) {
        int total = length + bufOff;
        int leftOver = total % buf.length;

        // With block size 16 and buf.length 32, bufOff 10 plus length 30 gives total 40, leftover
        // 8 and result 32. A total of 64 leaves 0 and also gives 32.
        return (leftOver == 0) ? (total - buf.length) : (total - leftOver);
    }

    @Override
    public int getUpdateOutputSize(int length) {
        return length + bufOff;
    }
    
    @Override
    public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, CryptoException {
        if (bufOff + outOff > out.length) {
            throw new DataLengthException(MimeTypes.unscrambleString(""));
        }
        int blocksize = cipher.getBlockSize();
        int length = bufOff - blocksize;
        byte[] block = new byte[blocksize];

        if (forEncryption) {
            if (bufOff < blocksize) {
                throw new DataLengthException(GlyphMetrics.xorDecode(""));
            }

            cipher.processBlock(buf, 0, block, 0);

            //
            // XOR the previously encrypted block_size bytes
            //
            if (bufOff > blocksize) {
                // length counts the tail bytes past the first block. With block size 16 and bufOff
                // 24 it is 8, and buf[24..31] take block[8..15], padding the tail to a full block.
                for (int i = bufOff; i != buf.length; i++) {
                    buf[i] = block[i - blocksize];
                }

                for (int i = blocksize; i != bufOff; i++) {
                    buf[i] ^= block[i - blocksize];
                }

                if (cipher instanceof ChainedTransform) {
                    ChainedTransform t = (ChainedTransform) cipher;
                    BlockCipher c = t.getInner();
                    // For a ChainedTransform, this step runs only through its getInner() cipher.
                    c.processBlock(buf, blocksize, out, outOff);
                } else {
                    cipher.processBlock(buf, blocksize, out, outOff);
                }

                // The first length bytes of the encrypted first block come last, so bufOff bytes
                // are written in all.
                System.arraycopy(block, 0, out, outOff + blocksize, length);
            } else {
                System.arraycopy(block, 0, out, outOff, blocksize);
            }
        } else {
            if (bufOff < blocksize) {
                throw new DataLengthException(MimeTypes.unscrambleString(""));
            }

			byte[] temp=new byte[blocksize];
			if (bufOff > blocksize) {
                if (cipher instanceof ChainedTransform) {
                    ChainedTransform t = (ChainedTransform) cipher;
                    BlockCipher c = t.getInner();
                    c.processBlock(buf, 0, block, 0);
                } else {
                    cipher.processBlock(buf, 0, block, 0);
                }

                // temp gets the tail's plaintext: the tail XORed with the decrypted full block.
                for (int i = blocksize; i != bufOff; i++) {
                    temp[i - blocksize] = (byte) (block[i - blocksize] ^ buf[i]);
                }

                // Placing the tail over the front of block, whose rest still holds decrypted
                // bytes, rebuilds the full block that is then decrypted into out.
                System.arraycopy(buf, blocksize, block, 0, length);

                cipher.processBlock(block, 0, out, outOff);
                System.arraycopy(temp, 0, out, outOff + blocksize, length);
            } else {
                cipher.processBlock(buf, 0, block, 0);
                System.arraycopy(block, 0, out, outOff, blocksize);
            }
        }
        int resultSize = bufOff;
        reset();

        return resultSize;

    }
	
	@Override
	public int processByte(byte in, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int outOffB = 0;
        
        // A byte arriving at a full buffer first flushes the front block and moves the back one
        // forward, so the byte lands at index blockSize.
        if (bufOff == buf.length) {
            outOffB = cipher.processBlock(buf, 0, out, outOff);
            System.arraycopy(buf, blockSize, buf, 0, blockSize);
            bufOff = blockSize;
        }
        
        buf[bufOff++] = in;
        
        return outOffB;
    }
	
	@Override
	public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException(MimeTypes.unscrambleString(""));
        }
        int blocksize = getBlockSize();
        int outLen = getOutputSize(len);

        if (outLen > 0) {
            if (outOff + outLen > out.length) {
                throw new DataLengthException(GlyphMetrics.xorDecode(""));
            }
        }

        int resultLen = 0;
        int gapLen = buf.length - bufOff;

        if (len > gapLen) {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);

            resultLen += cipher.processBlock(buf, 0, out, outOff);

            System.arraycopy(buf, blocksize, buf, 0, blocksize);

            bufOff = blocksize;

            len -= gapLen;
            inOff += gapLen;

            // The strict > leaves up to one block of the remaining input for the buffer. Example:
            // block size 16, bufOff 0, len 40: the 32-byte gap is filled, 16 bytes go out, bufOff
            // becomes 16, the last 8 bytes follow to bufOff 24, and 16 is returned.
            while (len > blocksize) {
                System.arraycopy(in, inOff, buf, bufOff, blocksize);

                resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);

                System.arraycopy(buf, blocksize, buf, 0, blocksize);

                len -= blocksize;
                inOff += blocksize;
            }
        }

        System.arraycopy(in, inOff, buf, bufOff, len);

        bufOff += len;

        return resultLen;
    }

}
