package com.spire.ms.System.Security.Cryptography;

import com.spire.pdf.packages.RsaKeyParameters;
import com.spire.pdf.packages.RsaProvider;

/**
 * The RSA algorithm; implementations hold a key given as {@link RsaKeyParameters}.
 */
public abstract class RSA extends AsymmetricAlgorithm {
    protected RSA() {
    }

    /** The library's RSA implementation, with a new key. */
    public static RSA create() {
        return new RsaProvider();
    }

    public static RSA spr_________________28() {
        return create();
    }

    public RsaKeyParameters spr_________________29(boolean includePrivateParameters) {
        return exportParameters(includePrivateParameters);
    }

    public abstract RsaKeyParameters exportParameters(boolean includePrivateParameters);

    public abstract void importParameters(RsaKeyParameters parameters);

    public void setParameters(RsaKeyParameters parameters) {
        importParameters(parameters);
    }

    public void spr_________________________________44(RsaKeyParameters parameters) {
        importParameters(parameters);
    }

    @Override
    public String getKeyExchangeAlgorithm() {
        return "RSA-PKCS1-KeyEx";
    }

    @Override
    public String getSignatureAlgorithm() {
        return "http://www.w3.org/2000/09/xmldsig#rsa-sha1";
    }
}
