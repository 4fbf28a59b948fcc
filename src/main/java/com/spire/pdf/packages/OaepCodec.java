/*
 * Recovers an RSAES-OAEP message from a cipher text. The cipher text is read as an unsigned
 * integer, raised to the private exponent modulo n, and written out as the k-byte encoded message.
 * It is then unmasked and checked. mgf1 makes each mask by hashing a seed with a counter, and xor
 * applies it. The seed must be unmasked first, because the data block's mask is derived from the
 * unmasked seed.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * RSAES-OAEP decryption (RFC 8017, 7.1.2) with an empty label and MGF1 over the same hash.
 */
public final class OaepCodec
{
    private OaepCodec()
    {
    }

    /** The message, or null when the cipher text does not decode. */
    public static byte[] decode(RSA rsa, HashAlgorithm hash, byte[] cipherText)
    {
        RsaKeyParameters key = rsa.exportParameters(true);
        BigInteger n = new BigInteger(1, key.modulus);
        BigInteger d = new BigInteger(1, key.d);
        // k is the modulus length in bytes, rounded up: a 2048-bit modulus gives (2048+7)>>3 =
        // 256.
        int k = (n.bitLength() + 7) >> 3;
        byte[] lHash = hash.computeHash(new byte[0]);
        int hLen = lHash.length;
        // The encoded message holds a zero byte, the masked seed and a data block of at least
        // hLen+1 bytes, so with a 20-byte hash k must be at least 42.
        if (cipherText.length > k || k < 2 * hLen + 2)
        {
            return null;
        }
        BigInteger c = new BigInteger(1, cipherText);
        if (c.compareTo(n) >= 0)
        {
            return null;
        }
        // toByteArray may add a leading sign byte (k+1 bytes) or drop leading zeros, so the value
        // is right-aligned into exactly k zero-filled bytes.
        byte[] m = c.modPow(d, n).toByteArray();
        byte[] em = new byte[k];
        if (m.length > k)
        {
            System.arraycopy(m, m.length - k, em, 0, k);
        }
        else
        {
            System.arraycopy(m, 0, em, k - m.length, m.length);
        }
        byte[] maskedSeed = java.util.Arrays.copyOfRange(em, 1, 1 + hLen);
        byte[] maskedDb = java.util.Arrays.copyOfRange(em, 1 + hLen, k);
        byte[] seed = xor(maskedSeed, mgf1(hash, maskedDb, hLen));
        byte[] db = xor(maskedDb, mgf1(hash, seed, k - hLen - 1));
        // Each check is ORed into one flag instead of returning early, so the first byte and the
        // whole label hash are compared before the single decision below.
        boolean bad = em[0] != 0;
        for (int i = 0; i < hLen; i++)
        {
            bad |= db[i] != lHash[i];
        }
        int i = hLen;
        // Skips the zero padding; the first nonzero byte after the label hash must be 0x01, and
        // the message is everything after it, possibly empty.
        while (i < db.length && db[i] == 0)
        {
            i++;
        }
        if (bad || i == db.length || db[i] != 0x01)
        {
            return null;
        }
        return java.util.Arrays.copyOfRange(db, i + 1, db.length);
    }

    /**
     * Concatenates hashes of the seed followed by a four-byte big-endian counter from 0 and keeps
     * the first length bytes; for length 30 and a 20-byte hash, counter 0 gives 20 bytes and
     * counter 1 the last 10.
     */
    private static byte[] mgf1(HashAlgorithm hash, byte[] seed, int length)
    {
        byte[] mask = new byte[length];
        byte[] input = new byte[seed.length + 4];
        System.arraycopy(seed, 0, input, 0, seed.length);
        int done = 0;
        for (int counter = 0; done < length; counter++)
        {
            input[seed.length] = (byte) (counter >>> 24);
            input[seed.length + 1] = (byte) (counter >>> 16);
            input[seed.length + 2] = (byte) (counter >>> 8);
            input[seed.length + 3] = (byte) counter;
            byte[] h = hash.computeHash(input);
            int n = Math.min(h.length, length - done);
            System.arraycopy(h, 0, mask, done, n);
            done += n;
        }
        return mask;
    }

    /**
     * The result takes a's length, so b must be at least as long; each mask here is built to the
     * length of the data it unmasks.
     */
    private static byte[] xor(byte[] a, byte[] b)
    {
        byte[] r = new byte[a.length];
        for (int i = 0; i < a.length; i++)
        {
            r[i] = (byte) (a[i] ^ b[i]);
        }
        return r;
    }
}
