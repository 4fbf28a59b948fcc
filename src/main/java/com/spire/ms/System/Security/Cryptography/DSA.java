package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.DsaParameters;
import com.spire.pdf.packages.DsaSignature;

/**
 * The DSA signature algorithm; implementations hold a key given as {@link DsaParameters}.
 */
public abstract class DSA extends AsymmetricAlgorithm {
    protected DSA() {
    }

    /** The library's DSA implementation, with a new 1024-bit key. */
    public static DSA create() {
        return new DsaSignature(1024);
    }

    public static DSA spr_________________33() {
        return create();
    }

    public abstract byte[] createSignature(byte[] hash);

    public abstract boolean verifySignature(byte[] hash, byte[] signature);

    public abstract DsaParameters exportParameters(boolean includePrivateParameters);

    public abstract void importParameters(DsaParameters parameters);

    @Override
    public String getKeyExchangeAlgorithm() {
        return null;
    }

    @Override
    public String getSignatureAlgorithm() {
        return "http://www.w3.org/2000/09/xmldsig#dsa-sha1";
    }
}
