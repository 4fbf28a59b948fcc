/*
 * Wraps and unwraps short byte strings with a block cipher run through a ChainedTransform. wrap
 * builds a padded buffer of a length byte, three check bytes, the data and random fill, then makes
 * two encryption passes over it. unwrap reverses those passes and rejects input that is shorter
 * than two blocks or whose length byte or check bytes do not fit. init must be called first and
 * fixes the direction.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class SecureBlockCipher implements BlockCipher6{
     private ChainedTransform engine;
    private boolean forEncryption;
    private SecureRandom random;
    private ByteSlice3 key;

    public SecureBlockCipher(BlockCipher cipher){
        engine = new ChainedTransform(cipher);
    }

    @Override
    public void init(boolean forEncryption, CipherParameters params)
    {
        this.forEncryption = forEncryption;

        if (params instanceof ParametersWithRandom)
        {
           ParametersWithRandom su = (ParametersWithRandom)params;

            this.random = su.getRandom();
            this.key = (ByteSlice3)su.getSource();
        }
        else
        {
            // Only wrapping needs randomness, to fill the padding.
            if (forEncryption)
            {
                this.random = new SecureRandom();
            }

            this.key = (ByteSlice3)params;
        }
    }

    @Override
    public String getAlgorithmName(){
          return engine.getInner().getAlgorithmName()+ TextCodec2.decode("");
    }

    @Override
    public byte[] unwrap(byte[] block, int inOff, int length)throws CryptoException
    {
        if (forEncryption)
        {
            throw new IllegalStateException(ResourceStrings.decode(""));
        }

        int blockSize = engine.getBlockSize();
        if (length < 2 * blockSize)
        {
            throw new CryptoException(TextCodec2.decode(""));
        }

        byte[] p = new byte[length];
        byte[] iv = new byte[blockSize];

        System.arraycopy(block, inOff, p, 0, length);
        System.arraycopy(block, inOff, iv, 0, iv.length);

        engine.init(false, new ByteSlice3(key.getSource(), iv));

        // Blocks 1 onward are decrypted first, using the first ciphertext block as IV. The last
        // block of that result then serves as IV for block 0, and finally the whole buffer is
        // decrypted again with the bare key, the same parameters wrap encrypts with.
        for (int i = blockSize; i < p.length; i += blockSize)
        {
            engine.processBlock(p, i, p, i);
        }

        System.arraycopy(p, p.length - iv.length, iv, 0, iv.length);

        engine.init(false, new ByteSlice3(key.getSource(), iv));
        engine.processBlock(p, 0, p, 0);

        engine.init(false, key);

        for (int offset = 0; offset < p.length; offset += blockSize)
        {
            engine.processBlock(p, offset, p, offset);
        }

        // The length byte must leave room for the four header bytes; with a 16-byte buffer it may
        // be at most 12.
        if ((p[0] & 0xff) > p.length - 4)
        {
            throw new CryptoException(ResourceStrings.decode(""));
        }

        byte[] b = new byte[p[0] & 0xff];
        System.arraycopy(p, 4, b, 0, p[0]);

        int diff = 0;

        // Each of the first three data bytes must equal the complement of its stored check byte;
        // the differences are ORed so all three are compared before deciding.
        for (int i = 0; i != 3; ++i)
        {
            diff |= (byte)(~p[1 + i]) ^ b[i];
        }

        if (diff != 0)
        {
            throw new CryptoException(TextCodec2.decode(""));
        }

        return b;
    }

    @Override
    public byte[] wrap(byte[] block, int inOff, int len)
    {
        if (!forEncryption)
        {
            throw new IllegalStateException(ResourceStrings.decode(""));
        }

        engine.init(true, key);

        int blockSize = engine.getBlockSize();

        byte[] p;
        // At least two blocks, otherwise len + 4 rounded up to a whole block: with 8-byte blocks,
        // len 10 gives 16 and len 13 gives 24.
        if (len + 4 < blockSize * 2)
        {
            p = new byte[blockSize * 2];
        }
        else
        {
            p = new byte[(((len + 4) % blockSize) == 0) ? (len + 4) : (((len + 4) / blockSize + 1) * blockSize)];
        }

        // Only the low eight bits of len are stored, so lengths above 255 cannot be recovered by
        // unwrap.
        p[0] = (byte)len;

        // Three input bytes are read from inOff, so the input must hold at least three.
        p[1] = (byte)~block[inOff];
        p[2] = (byte)~block[inOff + 1];
        p[3] = (byte)~block[inOff + 2];

        System.arraycopy(block, inOff, p, 4, len);

        for (int i = 4 + len; i < p.length; ++i)
        {
            p[i] = (byte)random.nextInt();
        }

        for (int offset = 0; offset < p.length; offset += blockSize)
        {
            engine.processBlock(p, offset, p, offset);
        }

        for (int offset = 0; offset < p.length; offset += blockSize)
        {
            engine.processBlock(p, offset, p, offset);
        }

        return p;
    }
}
