package com.spire.pdf.packages;

/**
 * The VMPC stream cipher: a 256-byte permutation keyed by the key and the initialisation
 * vector (three passes of 256 rounds each), then one output byte per input byte.
 * Subclasses may key the permutation differently (setKeys).
 */
public class VmpcEngine
{
    /** The step counter n. */
    protected byte byteCount = 0;
    /** The permutation P. */
    protected byte[] sBox = null;
    /** The state variable s. */
    protected byte keyIndex = 0;

    protected byte[] workingKey;
    protected byte[] workingIV;

    /** Keys the cipher; the IV must be 1 to 768 bytes long. */
    public void init(byte[] key, byte[] iv)
    {
        // The second keying pass reads only 768 IV bytes, so a longer IV would be partly ignored.
        if (iv == null || iv.length < 1 || iv.length > 768)
        {
            throw new IllegalArgumentException("VMPC requires 1 to 768 bytes of IV");
        }
        // Both arrays are kept by reference, and reset keys again from them, so changing them
        // later changes what reset produces. The key must be non-empty, because setKeys takes m
        // modulo its length.
        this.workingKey = key;
        this.workingIV = iv;
        setKeys(key, iv);
    }

    public void setKeys(byte[] key, byte[] salt)
    {
        keyIndex = 0;
        sBox = new byte[256];
        for (int i = 0; i < 256; i++)
        {
            sBox[i] = (byte) i;
        }
        for (int m = 0; m < 768; m++)
        {
            // Masking the signed byte sum with 0xff gives the unsigned sum mod 256. For example,
            // keyIndex -1 plus 2 plus 0 gives index 1, the same as 255 + 2 mod 256.
            keyIndex = sBox[(keyIndex + sBox[m & 0xff] + key[m % key.length]) & 0xff];
            byte temp = sBox[m & 0xff];
            sBox[m & 0xff] = sBox[keyIndex & 0xff];
            sBox[keyIndex & 0xff] = temp;
        }
        for (int m = 0; m < 768; m++)
        {
            keyIndex = sBox[(keyIndex + sBox[m & 0xff] + salt[m % salt.length]) & 0xff];
            byte temp = sBox[m & 0xff];
            sBox[m & 0xff] = sBox[keyIndex & 0xff];
            sBox[keyIndex & 0xff] = temp;
        }
        byteCount = 0;
    }

    public String getName()
    {
        return "VMPC";
    }

    public byte returnByte(byte in)
    {
        keyIndex = sBox[(keyIndex + sBox[byteCount & 0xff]) & 0xff];
        // z is read before the swap below; swapping first would change the keystream.
        byte z = sBox[(sBox[sBox[keyIndex & 0xff] & 0xff] + 1) & 0xff];
        byte temp = sBox[byteCount & 0xff];
        sBox[byteCount & 0xff] = sBox[keyIndex & 0xff];
        sBox[keyIndex & 0xff] = temp;
        byteCount = (byte) ((byteCount + 1) & 0xff);
        return (byte) (in ^ z);
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        if (inOff + len > in.length)
        {
            throw new IllegalArgumentException("input buffer too short");
        }
        if (outOff + len > out.length)
        {
            throw new IllegalArgumentException("output buffer too short");
        }
        for (int i = 0; i < len; i++)
        {
            out[outOff + i] = returnByte(in[inOff + i]);
        }
        return len;
    }

    public void reset()
    {
        setKeys(workingKey, workingIV);
    }
}
