/*
 * Runs a block cipher in CFB mode one byte at a time. init stores the IV, keys the cipher and
 * resets. For each byte, processByte encrypts the register when a segment starts, then XORs one
 * output byte with the data and collects the ciphertext byte in inBuf. When a segment of blockSize
 * bytes is full, shiftRegister drops the register's oldest blockSize bytes and appends the
 * segment. Both directions share cfbV, cfbOutV, inBuf and byteCount, so init must come before the
 * first byte.
 */
package com.spire.pdf.packages;

/**
 * Cipher feedback mode (CFB, NIST SP 800-38A) over a block cipher, with a feedback of
 * {@code bitBlockSize} bits: the block cipher always encrypts the feedback register, whose output
 * is XORed with the data; the ciphertext is shifted into the register.
 */
public class BlockCipherAdapter extends FilterStream
{
    private final BlockCipher cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] cfbV;
    private final byte[] cfbOutV;
    private final byte[] inBuf;
    private boolean encrypting;
    private int byteCount;

    public BlockCipherAdapter(BlockCipher cipher, int bitBlockSize)
    {
        super(cipher);
        // The segment must be whole bytes, from one byte up to the cipher's block: for an 8-byte
        // cipher, 8 to 64 bits in steps of 8, while CFB12 or CFB72 throws.
        if (bitBlockSize > cipher.getBlockSize() * 8 || bitBlockSize < 8 || bitBlockSize % 8 != 0)
        {
            throw new IllegalArgumentException("CFB" + bitBlockSize + " not supported");
        }
        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.cfbV = new byte[cipher.getBlockSize()];
        this.cfbOutV = new byte[cipher.getBlockSize()];
        this.inBuf = new byte[blockSize];
    }

    /**
     * Keys the cipher and sets the IV: an IV shorter than the block is padded with leading zeros.
     * The block cipher is always keyed for encryption.
     */
    @Override
    public void init(boolean encrypting, CipherParameters params) throws IllegalArgumentException
    {
        this.encrypting = encrypting;
        if (params instanceof ByteSlice3)
        {
            ByteSlice3 ivParam = (ByteSlice3) params;
            byte[] newIv = ivParam.getData();
            if (newIv.length < iv.length)
            {
                // A 5-byte IV for an 8-byte block lands in iv[3..7], and the loop zeroes iv[0..2];
                // a longer IV is cut to its first block's worth of bytes.
                System.arraycopy(newIv, 0, iv, iv.length - newIv.length, newIv.length);
                for (int i = 0; i < iv.length - newIv.length; i++)
                {
                    iv[i] = 0;
                }
            }
            else
            {
                System.arraycopy(newIv, 0, iv, 0, iv.length);
            }
            // reset loads the new IV into the register; with no source, the cipher keeps the key
            // it already has.
            reset();
            if (ivParam.getSource() != null)
            {
                // Decryption keys the cipher for encryption as well, since CFB only ever encrypts
                // the register.
                cipher.init(true, ivParam.getSource());
            }
        }
        else
        {
            reset();
            if (params != null)
            {
                cipher.init(true, params);
            }
        }
    }

    @Override
    public String getAlgorithmName()
    {
        return cipher.getAlgorithmName() + "/CFB" + (blockSize * 8);
    }

    @Override
    public int getBlockSize()
    {
        return blockSize;
    }

    @Override
    public byte processByte(byte in)
    {
        return encrypting ? encryptByte(in) : decryptByte(in);
    }

    private byte encryptByte(byte in)
    {
        if (byteCount == 0)
        {
            // At the start of a segment the register is encrypted once, and its first blockSize
            // output bytes serve the whole segment.
            cipher.processBlock(cfbV, 0, cfbOutV, 0);
        }
        byte rv = (byte) (cfbOutV[byteCount] ^ in);
        // The ciphertext is what feeds back: here it is the output, and in decryptByte it is the
        // input, so both sides shift the same bytes into the register.
        inBuf[byteCount++] = rv;
        if (byteCount == blockSize)
        {
            shiftRegister();
        }
        return rv;
    }

    private byte decryptByte(byte in)
    {
        if (byteCount == 0)
        {
            cipher.processBlock(cfbV, 0, cfbOutV, 0);
        }
        inBuf[byteCount] = in;
        byte rv = (byte) (cfbOutV[byteCount++] ^ in);
        if (byteCount == blockSize)
        {
            shiftRegister();
        }
        return rv;
    }

    private void shiftRegister()
    {
        byteCount = 0;
        // For an 8-byte cipher in CFB16, register bytes 2..7 move to 0..5 and the two segment
        // bytes fill 6..7.
        System.arraycopy(cfbV, blockSize, cfbV, 0, cfbV.length - blockSize);
        System.arraycopy(inBuf, 0, cfbV, cfbV.length - blockSize, blockSize);
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        // One block here is one segment of blockSize bytes, not the cipher's block.
        processBytes(in, inOff, blockSize, out, outOff);
        return blockSize;
    }

    /** The feedback register as it stands. */
    public byte[] getCurrentBlock()
    {
        return cfbV.clone();
    }

    @Override
    public void reset()
    {
        System.arraycopy(iv, 0, cfbV, 0, iv.length);
        java.util.Arrays.fill(inBuf, (byte) 0);
        byteCount = 0;
        cipher.reset();
    }
}
