package com.spire.pdf.packages;

public class RoundBlockCipher implements BlockCipher
{
    private static final long P64 = 0xB7E151628AED2A6BL;
    private static final long Q64 = 0x9E3779B97F4A7C15L;

    private static final int WORD_BITS = 64;

    private static final int BLOCK_BYTES = 8;

    private int rounds = 12; // default rounds
    private long[] subkeys = null;
    private boolean encrypting;

    /**
     * @param word 64-bit word
     * @param src  destination
     * @param off  offset at destination
     */
    private void storeWord(long word, byte[] src, int off)
    {
        int index = 0;
        for (int i = 0; i < BLOCK_BYTES; i++, index++)
        {
            src[index + off] = (byte) word;
            word >>>= 8;
        }
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
    {
        int result;
        if (encrypting)
            result = encryptBlock(in, inOff, out, outOff);
        else
            result = decryptBlock(in, inOff, out, outOff);
        return result;
    }

    @Override
    public void reset()
    {
        return; // nothing to reset
    }

    /**
     * @param src source data
     * @param off offset at source
     * @return 64-bit word
     */
    private long loadWord(byte[] src, int off)
    {
        long word = 0;
        int index = BLOCK_BYTES - 1;
        for (int i = BLOCK_BYTES - 1; i >= 0; i--, index--)
            word = (word << 8) + (src[index + off] & 0xff);
        return word;
    }

    private long rotateLeft(long word, long bits)
    {
        return (word << (bits & (WORD_BITS - 1))) | (word >>> (WORD_BITS - (bits & (WORD_BITS - 1))));
    }

    private long rotateRight(long word, long bits)
    {
        return (word >>> (bits & (WORD_BITS - 1))) | (word << (WORD_BITS - (bits & (WORD_BITS - 1))));
    }

    /**
     * Decrypt a single block
     * 
     * @param src    data to be decrypted
     * @param srcOff offset at source
     * @param dst    destination
     * @param dstOff offset at destination
     * @return block bytes consumed
     */
    private int decryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff)
    {
        long A = loadWord(src, srcOff);
        long B = loadWord(src, srcOff + BLOCK_BYTES);

        for (int i = rounds; i >= 1; i--)
        {
            B = rotateRight(B - this.subkeys[2 * i + 1], A) ^ A;
            A = rotateRight(A - this.subkeys[2 * i], B) ^ B;
        }

        B = B - this.subkeys[1];
        A = A - this.subkeys[0];

        storeWord(A, dst, dstOff);
        storeWord(B, dst, dstOff + BLOCK_BYTES);

        return 2 * BLOCK_BYTES;
    }

    /**
     * Encrypt a single block
     * 
     * @param src    data to be encrypted
     * @param srcOff offset at source
     * @param dst    destination
     * @param dstOff offset at destination
     * @return block bytes consumed
     */
    private int encryptBlock(byte[] src, int srcOff, byte[] dst, int dstOff)
    {
        long A = loadWord(src, srcOff) + this.subkeys[0];
        long B = loadWord(src, srcOff + BLOCK_BYTES) + this.subkeys[1];

        for (int i = 1; i <= rounds; i++)
        {
            A = rotateLeft(A ^ B, B) + this.subkeys[2 * i];
            B = rotateLeft(B ^ A, A) + this.subkeys[2 * i + 1];
        }

        storeWord(A, dst, dstOff);
        storeWord(B, dst, dstOff + BLOCK_BYTES);
        return 2 * BLOCK_BYTES;
    }

    /**
     * Expand the given key into 2*(rounds+1) subkeys
     * 
     * @param key given key
     */
    private void expandKey(byte[] key)
    {

        long A = 0, B = 0;
        // pack bytes into 64-bit words
        long[] words = new long[(key.length + (BLOCK_BYTES - 1)) / BLOCK_BYTES];

        for (int i = 0; i != key.length; i++)
        {
            int wrdNum = i / BLOCK_BYTES;
            words[wrdNum] = words[wrdNum] + ((long) (key[i] & 0xff) << (BLOCK_BYTES * (i % BLOCK_BYTES)));
        }

        // allocate memory for subkeys
        this.subkeys = new long[2 * (rounds + 1)];

        this.subkeys[0] = P64;
        for (int i = 1; i < this.subkeys.length; i++)
            this.subkeys[i] = this.subkeys[i - 1] + Q64;

        int k = 0;
        int m = 0;
        int n = 3 * ((words.length > this.subkeys.length) ? words.length : this.subkeys.length);
        for (int i = 0; i < n; i++)
        {
            A = this.subkeys[k] = rotateLeft(this.subkeys[k] + A + B, 3);
            B = words[m] = rotateLeft(words[m] + A + B, A + B);
            k = (k + 1) % this.subkeys.length;
            m = (m + 1) % words.length;
        }
    }

    /**
     * @param params <code>ByteBlock</code> containing key and round count
     */
    @Override
    public void init(boolean encrypt, CipherParameters params)
    {
        // check if parameters are passed correctly
        if (!(params instanceof ByteBlock))
            throw new IllegalArgumentException(TextUtils.decode("") + params.getClass().getName());

        ByteBlock withParams = (ByteBlock) params;
        this.encrypting = encrypt;
        this.rounds = withParams.getTag();
        expandKey(withParams.getData());
    }

    @Override
    public String getAlgorithmName()
    {
        return ErrorMessages7.decode("");
    }

    /**
     * @return block size
     */
    @Override
    public int getBlockSize()
    {
        return 2 * BLOCK_BYTES;
    }
}
