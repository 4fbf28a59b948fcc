package com.spire.pdf.packages;

import java.math.BigInteger;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * Recovers the secret of an RSA key exchange with the private key: RSAES-PKCS1-v1_5 decryption
 * (RFC 8017, 7.2.2), the encrypted block raised to the private exponent and unpadded from
 * 00 02 PS 00 M, PS at least eight non-zero bytes.
 */
public class AsymmetricSigner
{
    private final AsymmetricAlgorithm key;

    public AsymmetricSigner(AsymmetricAlgorithm key)
    {
        this.key = key;
    }

    public byte[] sign(byte[] data)
    {
        RsaKeyParameters parameters = ((RSA) key).exportParameters(true);
        BigInteger n = new BigInteger(1, parameters.modulus);
        BigInteger d = new BigInteger(1, parameters.d);
        // Modulus length in bytes, rounded up: a 2048-bit modulus gives 256.
        int size = (n.bitLength() + 7) >> 3;
        // The block to the private exponent mod n. toByteArray may add a leading zero sign byte or
        // drop leading zeros.
        byte[] m = new BigInteger(1, data).modPow(d, n).toByteArray();
        byte[] em = new byte[size];
        // One byte too long from the sign byte: keep the last size bytes. Shorter: right-align,
        // leaving zeros in front.
        if (m.length > size)
        {
            System.arraycopy(m, m.length - size, em, 0, size);
        }
        else
        {
            System.arraycopy(m, 0, em, size - m.length, m.length);
        }
        // Looks for the zero byte that ends the padding, starting after 00 02.
        int separator = 2;
        while (separator < size && em[separator] != 0)
        {
            separator++;
        }
        // separator < 10 means fewer than eight padding bytes (indexes 2 to 9); separator == size
        // means no zero byte ended them.
        if (em[0] != 0 || em[1] != 0x02 || separator < 10 || separator == size)
        {
            throw new CryptoException("The data is not a PKCS #1 v1.5 encrypted block.");
        }
        // Example: size 256 and separator 10 leave 245 bytes of secret.
        byte[] secret = new byte[size - separator - 1];
        System.arraycopy(em, separator + 1, secret, 0, secret.length);
        return secret;
    }
}
