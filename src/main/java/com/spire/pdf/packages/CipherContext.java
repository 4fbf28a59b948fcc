package com.spire.pdf.packages;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.RSASSAPSSparams;

/**
 * The parameters of an RSASSA-PSS signature algorithm identifier (RFC 4055): its hash algorithm,
 * mask generation function, salt length and trailer field, read by Bouncy Castle; absent
 * parameters mean SHA-1, MGF1 with SHA-1, a 20-byte salt.
 */
public class CipherContext
{
    private final RSASSAPSSparams params;

    private CipherContext(RSASSAPSSparams params)
    {
        this.params = params;
    }

    /** Reads the parameters from their ASN.1 form (null for the defaults). */
    public static CipherContext lookup(PropertyHolder2 parameters)
    {
        // An ASN.1 NULL counts as absent, which gives the RFC 4055 defaults.
        if (parameters == null || parameters instanceof NullObject)
        {
            return new CipherContext(new RSASSAPSSparams());
        }
        try
        {
            // The parameters go through their encoding so that Bouncy Castle can parse them. An
            // encoding failure becomes an unchecked argument error.
            return new CipherContext(RSASSAPSSparams.getInstance(parameters.getResources().getEncoded()));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The hash algorithm of the signature. */
    public AlgorithmId2 getAlgorithmId()
    {
        try
        {
            // The hash identifier is turned into this package's type through its DER bytes, so its
            // parameters are kept.
            return AlgorithmId2.getInstance(AsnPrimitive.fromBytes(params.getHashAlgorithm().getEncoded()));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
