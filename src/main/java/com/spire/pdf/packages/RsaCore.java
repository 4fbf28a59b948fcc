/*
 * Encrypts a message with the public half of an RSA key under PKCS #1 v1.5 type 2 padding; the
 * result always has the byte length of the modulus.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import com.spire.ms.System.Security.Cryptography.RSA;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

/**
 * RSAES-PKCS1-v1_5 encryption (RFC 8017, 7.2.1): the message is padded as 00 02 PS 00 M, with PS
 * at least eight non-zero random bytes from the given generator, and raised to the public exponent.
 */
public final class RsaCore
{
    private RsaCore()
    {
    }

    public static byte[] encrypt(RSA rsa, RandomNumberGenerator rng, byte[] data)
    {
        RsaKeyParameters key = rsa.exportParameters(false);
        BigInteger n = new BigInteger(1, key.modulus);
        BigInteger e = new BigInteger(1, key.exponent);
        // Key length in bytes, rounded up: a 1024-bit modulus gives 128.
        int size = (n.bitLength() + 7) >> 3;
        // Padding takes 11 bytes (00, 02, eight PS bytes, 00), so a 128-byte key takes at most 117
        // message bytes.
        if (data.length > size - 11)
        {
            throw new CryptoException("The message is too long for the key.");
        }
        byte[] em = new byte[size];
        em[1] = 0x02;
        byte[] ps = new byte[size - data.length - 3];
        rng.getNonZeroBytes(ps);
        System.arraycopy(ps, 0, em, 2, ps.length);
        System.arraycopy(data, 0, em, size - data.length, data.length);
        // toByteArray may add a sign byte or drop leading zeros, so the result is cut or
        // left-padded with zeros to exactly size bytes below.
        byte[] c = new BigInteger(1, em).modPow(e, n).toByteArray();
        if (c.length == size)
        {
            return c;
        }
        byte[] out = new byte[size];
        if (c.length > size)
        {
            System.arraycopy(c, c.length - size, out, 0, size);
        }
        else
        {
            System.arraycopy(c, 0, out, size - c.length, c.length);
        }
        return out;
    }
}
