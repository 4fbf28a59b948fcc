package com.spire.pdf.packages;

/**
 * Counter mode (CTR, NIST SP 800-38A; SIC): the block cipher encrypts a counter block, starting
 * at the IV and incremented as a big-endian number after each block, and the output is XORed with
 * the data. The same operation encrypts and decrypts.
 */
public class NonFeedbackTransformC implements BlockCipher
{
    private final BlockCipher cipher;
    private final int blockSize;
    private final byte[] iv;
    private final byte[] counter;
    private final byte[] counterOut;

    public NonFeedbackTransformC(BlockCipher cipher)
    {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.iv = new byte[blockSize];
        this.counter = new byte[blockSize];
        this.counterOut = new byte[blockSize];
    }

    public BlockCipher getUnderlyingCipher()
    {
        return cipher;
    }

    /** Takes the IV (at most a block; a shorter one is the counter's leading bytes) and the key. */
    @Override
    public void init(boolean forEncryption, CipherParameters params)
    {
        if (!(params instanceof ByteSlice3))
        {
            throw new IllegalArgumentException("CTR mode needs an IV");
        }
        ByteSlice3 ivParam = (ByteSlice3) params;
        byte[] newIv = ivParam.getData();
        if (newIv.length > blockSize)
        {
            throw new IllegalArgumentException("the IV is longer than the block");
        }
        // The IV is cleared first so a short IV is padded with zeros. A 12-byte IV in a 16-byte
        // block leaves the last four counter bytes at 0.
        java.util.Arrays.fill(iv, (byte) 0);
        System.arraycopy(newIv, 0, iv, 0, newIv.length);
        // With no key in the parameters, the cipher keeps its earlier key. It is always set to
        // encrypt, because both directions only encrypt counters.
        if (ivParam.getSource() != null)
        {
            cipher.init(true, ivParam.getSource());
        }
        reset();
    }

    @Override
    public String getAlgorithmName()
    {
        return cipher.getAlgorithmName() + "/SIC";
    }

    @Override
    public int getBlockSize()
    {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        // Each call consumes one full block, so in and out must each hold blockSize bytes from
        // their offsets.
        cipher.processBlock(counter, 0, counterOut, 0);
        for (int i = 0; i < blockSize; i++)
        {
            out[outOff + i] = (byte) (counterOut[i] ^ in[inOff + i]);
        }
        // Adds one to the counter as a big-endian number, carrying while a byte wraps to 0. ...00
        // FF becomes ...01 00, and all FF becomes all 0.
        for (int i = blockSize - 1; i >= 0 && ++counter[i] == 0; i--)
        {
            // carry into the next byte
        }
        return blockSize;
    }

    @Override
    public void reset()
    {
        System.arraycopy(iv, 0, counter, 0, blockSize);
        cipher.reset();
    }
}
