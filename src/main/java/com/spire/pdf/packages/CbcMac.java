package com.spire.pdf.packages;

/**
 * CMAC (NIST SP 800-38B, the OMAC1 of Iwata and Kurosawa) over a block cipher of 64 or 128 bit
 * blocks: a CBC-MAC whose last block is XORed with one of two subkeys derived from the key, K1 for a
 * full last block and K2 for a padded one. The MAC is a whole block.
 */
public class CbcMac implements MacEngine
{
    private final BlockCipher cipher;
    private final int blockSize;
    private final byte[] mac;
    private final byte[] buf;
    private int bufOff;
    private byte[] lu;
    private byte[] lu2;

    public CbcMac(BlockCipher cipher)
    {
        this.blockSize = cipher.getBlockSize();
        if (blockSize != 8 && blockSize != 16)
        {
            throw new IllegalArgumentException("CMAC needs a block cipher of 64 or 128 bit blocks");
        }
        // The chained cipher processes the message. getInner() gives the bare cipher, which is
        // used for the name and for L.
        this.cipher = new ChainedTransform(cipher);
        this.mac = new byte[blockSize];
        this.buf = new byte[blockSize];
    }

    @Override
    public String getName()
    {
        return ((ChainedTransform) cipher).getInner().getAlgorithmName();
    }

    @Override
    public int available()
    {
        return blockSize;
    }

    /** Doubles a block in GF(2^n): a shift left, with the reduction constant on a carry. */
    private byte[] doubleLu(byte[] in)
    {
        byte[] out = new byte[in.length];
        int carry = 0;
        for (int i = in.length - 1; i >= 0; i--)
        {
            int b = in[i] & 0xff;
            out[i] = (byte) ((b << 1) | carry);
            carry = (b >>> 7) & 1;
        }
        if (carry != 0)
        {
            // R is 0x87 for 128-bit blocks and 0x1b for 64-bit ones. Example: doubling 80 00 .. 00
            // (16 bytes) gives 00 .. 00 87.
            out[in.length - 1] ^= (byte) (in.length == 16 ? 0x87 : 0x1b);
        }
        return out;
    }

    @Override
    public void setParameter(CipherParameters params)
    {
        // Null parameters keep the key and subkeys already set; only the message state is reset.
        if (params != null)
        {
            cipher.init(true, params);
            byte[] l = new byte[blockSize];
            ((ChainedTransform) cipher).getInner().processBlock(new byte[blockSize], 0, l, 0);
            lu = doubleLu(l);
            lu2 = doubleLu(lu);
        }
        reset();
    }

    @Override
    public void writeByte(byte in)
    {
        // A full buffer is processed only when more input arrives, so the final block waits for
        // read() and its subkey.
        if (bufOff == buf.length)
        {
            cipher.processBlock(buf, 0, mac, 0);
            bufOff = 0;
        }
        buf[bufOff++] = in;
    }

    @Override
    public void write(byte[] in, int inOff, int len)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("negative input length");
        }
        int gapLen = blockSize - bufOff;
        // The test is strictly greater: input that just fills the buffer stays there as the
        // possible last block.
        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);
            cipher.processBlock(buf, 0, mac, 0);
            bufOff = 0;
            len -= gapLen;
            inOff += gapLen;
            // the last block is kept back for the subkey
            while (len > blockSize)
            {
                cipher.processBlock(in, inOff, mac, 0);
                len -= blockSize;
                inOff += blockSize;
            }
        }
        System.arraycopy(in, inOff, buf, bufOff, len);
        bufOff += len;
    }

    @Override
    public int read(byte[] out, int outOff)
    {
        byte[] subkey;
        // A full last block takes K1. A partial or empty one is padded with 0x80 and then zeros,
        // and takes K2.
        if (bufOff == blockSize)
        {
            subkey = lu;
        }
        else
        {
            buf[bufOff] = (byte) 0x80;
            for (int i = bufOff + 1; i < blockSize; i++)
            {
                buf[i] = 0;
            }
            subkey = lu2;
        }
        for (int i = 0; i < mac.length; i++)
        {
            buf[i] ^= subkey[i];
        }
        cipher.processBlock(buf, 0, mac, 0);
        System.arraycopy(mac, 0, out, outOff, blockSize);
        // The engine is reset after output, so the next message starts afresh under the same key.
        reset();
        return blockSize;
    }

    @Override
    public void reset()
    {
        java.util.Arrays.fill(buf, (byte) 0);
        bufOff = 0;
        cipher.reset();
    }
}
