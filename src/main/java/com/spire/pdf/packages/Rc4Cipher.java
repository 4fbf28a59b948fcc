/*
 * Overrides key setup to build a 256-byte permutation from a key and a salt, then resets keyIndex
 * and byteCount. getName returns a decoded string.
 */
package com.spire.pdf.packages;

public class Rc4Cipher extends VmpcEngine {
    @Override
    public void setKeys(byte[] key, byte[] salt)
    {
        int i = 0;
        this.keyIndex = 0;
        this.sBox = new byte[256];

        for (i = 0; i < 256; i++)
        {
            this.sBox[i] = (byte) i;
        }

        // Key schedule: three passes of 768 rounds over the key, the salt and the key again
        for (i = 0; i < 768; i++)
        {
            // Indices are masked with 0xff because bytes read from sBox may be negative. With 768
            // rounds, i & 0xff runs through the permutation three times in each pass.
            keyIndex = sBox[(keyIndex + sBox[i & 0xff] + key[i % key.length]) & 0xff];
            byte temp = sBox[i & 0xff];
            sBox[i & 0xff] = sBox[keyIndex & 0xff];
            sBox[keyIndex & 0xff] = (byte) temp;
        }
        for (i = 0; i < 768; i++)
        {
            // An empty key or salt makes i % length throw ArithmeticException.
            keyIndex = sBox[(keyIndex + sBox[i & 0xff] + salt[i % salt.length]) & 0xff];
            byte temp = sBox[i & 0xff];
            sBox[i & 0xff] = sBox[keyIndex & 0xff];
            sBox[keyIndex & 0xff] = (byte) temp;
        }
        for (i = 0; i < 768; i++)
        {
            keyIndex = sBox[(keyIndex + sBox[i & 0xff] + key[i % key.length]) & 0xff];
            byte temp = sBox[i & 0xff];
            sBox[i & 0xff] = sBox[keyIndex & 0xff];
            sBox[keyIndex & 0xff] = (byte) temp;
        }
        byteCount = 0;
    }

    @Override
    public String getName() {
        return Decoder.decode("");
    }
}
