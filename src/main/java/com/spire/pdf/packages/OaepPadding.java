/*
 * Pads data into a block of blockSize bytes and strips that padding again. pad places a random
 * digest-sized seed first, then the data, a zero terminator and nonzero random filler, and XORs
 * all bytes after the seed with a mask generated from the seed; unpad regenerates the mask from
 * the leading seed, removes it and returns what lies between the seed and the terminator.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class OaepPadding
        implements PaddingScheme
{
    private Digest      digest;
    private int                 blockSize;
    /**
     * Null until pad first needs it; a new SecureRandom is then created and kept.
     */
    private SecureRandom        random;

    /**
     * Basic constructor.
     *
     * @param blockSize block size for the cipher.
     */
    public OaepPadding(
            int blockSize)
    {
        this(blockSize, null);
    }

    /**
     * Basic constructor.
     *
     * @param blockSize block size for the cipher.
     * @param random a source of randomness if padding is required.
     */
    public OaepPadding(
            int         blockSize,
            SecureRandom random)
    {
        this.digest = new BlockCipherEngine2();
        this.blockSize = blockSize;
        this.random = random;
    }

    @Override
    public byte[] unpad(
            byte[] src)
    {
        byte[] block = new byte[digest.getDigestSize()];
        byte[] dataBlock = new byte[blockSize - digest.getDigestSize()];

        System.arraycopy(src, 0, block, 0, block.length);

        MaskGenerator2 g1 = new MaskGenerator2(digest);

        g1.init(new ByteSlice(block));

        g1.generateBytes(dataBlock, 0, dataBlock.length);

        // Unmasks in place, so the caller's src array is changed.
        for (int i = 0; i != dataBlock.length; i++)
        {
            src[i + block.length] ^= dataBlock[i];
        }

        int loopEnd = (byte) 0;
        // The filler after the terminator is never zero, so the last zero byte found from the end
        // is the terminator even when the data itself contains zeros.
        int loopStart = src.length - 1;
        int loopIncrement = -1;

        // search backwards for the zero byte that ends the data
        for (int i = loopStart; i != digest.getDigestSize(); i += loopIncrement)
        {
            if (src[i] == 0)
            {
                loopEnd = i;
                break;
            }
        }

        // loopEnd still 0 means no zero byte lies after the seed, so there is no terminator to cut
        // at.
        if (loopEnd == 0)
        {
            throw new IllegalStateException(Trendline.invertTextChars(""));
        }

        byte[] data = new byte[loopEnd - block.length];

        System.arraycopy(src, block.length, data, 0, data.length);

        return data;
    }

    @Override
    public byte[] pad(
            byte[] src)
    {
        int loopStart = 0;

        byte[] block = new byte[blockSize];
        byte[] seed = new byte[digest.getDigestSize()];
        byte[] dataBlock = new byte[blockSize - digest.getDigestSize()];

        if (random == null)
        {
            random = new SecureRandom();
        }

        random.nextBytes(seed);

        MaskGenerator2 g1 = new MaskGenerator2(digest);

        g1.init(new ByteSlice(seed));

        g1.generateBytes(dataBlock, 0, dataBlock.length);

        System.arraycopy(seed, 0, block, 0, seed.length);
        System.arraycopy(src, 0, block, seed.length, src.length);

        // the byte right after the data stays zero as a terminator
        for (int i = seed.length + src.length + 1; i != block.length; i++)
        {
            // With blockSize 64, a 20-byte digest and 10 data bytes, bytes 20 to 29 hold the data,
            // byte 30 stays zero and bytes 31 to 63 get values from 1 to 255.
            block[i] = (byte)(1 + random.nextInt(255));
        }

        for (int i = loopStart; i != dataBlock.length; i++)
        {
            block[i + seed.length] ^= dataBlock[i];
        }

        return block;
    }
}
