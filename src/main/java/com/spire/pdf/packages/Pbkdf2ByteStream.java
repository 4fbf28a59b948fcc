package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HMACSHA1;

/**
 * RFC2898-style byte stream used for password key derivation.
 */
public class Pbkdf2ByteStream extends BinaryStreamSource
{
    private HMACSHA1 hmac;
    private int iterationCount;
    private byte[] salt;
    private byte[] block;
    private int blockIndex;
    private int bufferPosition;
    private static final int DEFAULT_ITERATIONS = 1000;

    /**
     * Creates a derivation stream from a password and random salt.
     *
     * @param password source password
     * @param saltSize salt size in bytes
     */
    public Pbkdf2ByteStream(String password, int saltSize)
    {
        this(password, saltSize, DEFAULT_ITERATIONS);
    }

    /**
     * Creates a derivation stream from a password, random salt, and iteration count.
     *
     * @param password source password
     * @param saltLength salt size in bytes
     * @param iterations iteration count
     */
    public Pbkdf2ByteStream(String password, int saltLength, int iterations)
    {
        if (password == null)
        {
            throw new NullArgumentException(LightRigTypes.unscrambleString(""));
        }
        if (saltLength < 0)
        {
            throw new ArgumentOutOfRangeException2(MessageResources.getMessage(""), LightRigTypes.unscrambleString(""));
        }
        setSalt(CryptoHelper.generateSalt(saltLength));
        setIterationCount(iterations);
        hmac = new HMACSHA1(CodePage2.getUtf8Encoding().encode(password));
    }

    /**
     * Creates a derivation stream from a password, caller salt, and default iteration count.
     *
     * @param password source password
     * @param salt caller-supplied salt
     */
    public Pbkdf2ByteStream(String password, byte[] salt)
    {
        this(password, salt, DEFAULT_ITERATIONS);
    }

    /**
     * Creates a derivation stream from a password, caller salt, and iteration count.
     *
     * @param password source password
     * @param salt caller-supplied salt
     * @param iterations iteration count
     */
    public Pbkdf2ByteStream(String password, byte[] salt, int iterations)
    {
        if (password == null)
        {
            throw new NullArgumentException(LightRigTypes.unscrambleString(""));
        }
        setSalt(salt);
        setIterationCount(iterations);
        hmac = new HMACSHA1(CodePage2.getUtf8Encoding().encode(password));
    }

    /**
     * Creates a derivation stream from an HMAC key, caller salt, and iteration count.
     *
     * @param hmacKey key bytes for HMAC-SHA1
     * @param salt caller-supplied salt
     * @param iterations iteration count
     */
    public Pbkdf2ByteStream(byte[] hmacKey, byte[] salt, int iterations)
    {
        if (hmacKey == null)
        {
            throw new NullArgumentException(MessageResources.getMessage(""));
        }
        setSalt(salt);
        setIterationCount(iterations);
        hmac = new HMACSHA1(hmacKey);
    }

    /**
     * Sets the PBKDF2 iteration count.
     *
     * @param iterations positive iteration count
     */
    public void setIterationCount(int iterations)
    {
        if (iterations < 1)
        {
            throw new ArgumentOutOfRangeException2("", MessageResources.getMessage(""));
        }
        iterationCount = iterations;
    }

    /**
     * Returns the PBKDF2 iteration count.
     *
     * @return iteration count
     */
    public int getIterationCount()
    {
        return iterationCount;
    }

    /**
     * Returns a defensive copy of the salt.
     *
     * @return salt bytes
     */
    public byte[] getSalt()
    {
        return (byte[])salt.clone();
    }

    /**
     * Sets the derivation salt.
     *
     * @param saltValue salt bytes
     */
    public void setSalt(byte[] saltValue)
    {
        if (saltValue == null)
        {
            throw new NullArgumentException(LightRigTypes.unscrambleString(""));
        }
        if (saltValue.length < 8)
        {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }
        salt = (byte[])saltValue.clone();
    }

    /**
     * Returns the next bytes of the derived key stream, starting with any bytes left over from the previous block.
     */
    @Override
    public byte[] readBlock(int length)
    {
        if (length < 1)
        {
            throw new ArgumentOutOfRangeException2(LightRigTypes.unscrambleString(""));
        }
        int blockCount = length / 20;
        if (length % 20 != 0)
        {
            blockCount++;
        }
        byte[] block = new byte[length];
        int position = 0;
        if (bufferPosition > 0)
        {
            int copyLen;
            ArrayUtil.copy(ArrayUtil.wrap(this.block), bufferPosition, ArrayUtil.wrap(block), 0, copyLen = Math.min(20 - bufferPosition, length));
            if (copyLen >= length)
            {
                return block;
            }
            if ((blockCount - 1) * 20 + copyLen > block.length)
            {
                blockCount--;
            }
            bufferPosition = 0;
            position = copyLen;
        }
        byte[] scratch = new byte[salt.length + 4];
        ArrayUtil.copy(ArrayUtil.wrap(salt), 0, ArrayUtil.wrap(scratch), 0, salt.length);
        for (int i = 1; i <= blockCount; i++)
        {
            this.block = computeBlock(scratch, iterationCount, ++blockIndex);
            int copyLen;
            ArrayUtil.copy(ArrayUtil.wrap(this.block), bufferPosition, ArrayUtil.wrap(block), position, copyLen = i == blockCount ? block.length - position : 20);
            position += bufferPosition + copyLen;
            bufferPosition = copyLen == 20 ? 0 : copyLen;
        }
        return block;
    }

    /**
     * Computes one derived block: the XOR of all iterated HMAC values for the given block number.
     */
    private byte[] computeBlock(byte[] salt, int iterations, int number)
    {
        salt[salt.length - 4] = (byte)(number >> 24);
        salt[salt.length - 3] = (byte)(number >> 16);
        salt[salt.length - 2] = (byte)(number >> 8);
        salt[salt.length - 1] = (byte)number;
        byte[] previous;
        byte[] result = previous = hmac.computeHash(salt);
        for (int i = 1; i < iterations; i++)
        {
            byte[] next = hmac.computeHash(previous);
            for (int k = 0; k < 20; k++)
            {
                result[k] = (byte)((result[k] & 255) ^ (next[k] & 255));
            }
            previous = next;
        }
        return result;
    }

    @Override
    public void release()
    {
        block = null;
        bufferPosition = 0;
        blockIndex = 0;
    }
}
