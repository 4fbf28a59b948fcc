/*
 * Turns standard Java DSA keys into the library's key parameter objects. A private key yields its
 * secret x, and a public key its y, each bundled with the p, q and g domain values in a
 * KeyParams2. Any other key type causes an InvalidKeyException. isSupported reports whether an
 * algorithm identifier is in the fixed list of accepted identifiers.
 */
package com.spire.pdf.packages;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

public class DsaKeyConverter

{
    /**
     * isSupported compares with equals against these two entries, so their order does not change
     * its answer.
     */
    public final static AlgorithmId[] supportedAlgorithms = { AlgorithmIds.ID_DSA,
            AlgorithmIds.DSA_WITH_SHA1_OIW };

    public static ContextBase fromPrivateKey(PrivateKey key) throws InvalidKeyException
    {
        if (key instanceof DSAPrivateKey)
        {
            DSAPrivateKey k = (DSAPrivateKey) key;
            return new DsaPrivateKeyParameters(k.getX(), new KeyParams2(k.getParams().getP(), k.getParams().getQ(), k
                .getParams().getG()));
        }
        else
        {
            throw new InvalidKeyException(ResourceStrings.getString(""));
        }
    }

    public static boolean isSupported(AlgorithmId algID)

    {
        // The loop stops at the first match; an empty list or no match returns false.
        for (int i = 0; i != supportedAlgorithms.length; i++)
        {
            if (algID.equals(supportedAlgorithms[i]))
            {
                return true;
            }
        }

        return false;
    }

    public static ContextBase fromPublicKey(PublicKey key) throws InvalidKeyException
    {
        if (key instanceof DSAPublicKey)
        {
            DSAPublicKey k = (DSAPublicKey) key;
            return new DsaPublicKeyParameters(k.getY(), new KeyParams2(k.getParams().getP(), k.getParams().getQ(), k
                .getParams().getG()));
        }
        else
        {
            throw new InvalidKeyException(MessageStrings.getString("") + key.getClass().getName());
        }
    }
}
