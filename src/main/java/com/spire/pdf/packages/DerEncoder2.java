package com.spire.pdf.packages;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;

/**
 * The DER encoding of a public key as a SubjectPublicKeyInfo (the form a certificate holds it in),
 * made by the platform's key factory from the key's parameters.
 */
public class DerEncoder2
{
    private final byte[] encoded;

    private DerEncoder2(byte[] encoded)
    {
        this.encoded = encoded;
    }

    /** Encodes a public key; an RSA public key is the one kind read from certificates here. */
    public static DerEncoder2 encode(ContextBase key) throws IOException
    {
        // Only a public RSA KeyParameters is encoded; a private key or any other type throws
        // IOException naming its class.
        if (key instanceof KeyParameters && !key.isPrivate())
        {
            KeyParameters k = (KeyParameters) key;
            try
            {
                // Rebuilt from modulus and exponent through the JDK key factory, whose getEncoded
                // gives the X.509 SubjectPublicKeyInfo DER.
                return new DerEncoder2(KeyFactory.getInstance("RSA")
                        .generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getExponent())).getEncoded());
            }
            catch (GeneralSecurityException e)
            {
                throw new IOException("unable to encode the public key: " + e.getMessage(), e);
            }
        }
        throw new IOException("unable to encode a public key of type " + key.getClass().getName());
    }

    /** The DER encoding of the SubjectPublicKeyInfo. */
    public byte[] getEncodedForm()
    {
        // Returns the array itself; changing it changes this encoding.
        return this.encoded;
    }
}
