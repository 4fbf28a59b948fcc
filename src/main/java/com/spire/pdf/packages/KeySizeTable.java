package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.operator.DefaultSecretKeySizeProvider;

/**
 * The key size, in bits, that a secret-key algorithm (named by its OID) takes by default, as a key
 * agreement derives a key for it.
 */
public final class KeySizeTable
{
    private KeySizeTable()
    {
    }

    public static int getKeySize(String algorithm)
    {
        // A malformed OID string makes ASN1ObjectIdentifier throw IllegalArgumentException.
        int size = DefaultSecretKeySizeProvider.INSTANCE.getKeySize(new ASN1ObjectIdentifier(algorithm));
        if (size < 0)
        {
            // The provider returns -1 for OIDs it does not know.
            throw new IllegalArgumentException("no default key size for " + algorithm);
        }
        return size;
    }
}
