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

    public static RSA newInstance() {
        return create();
    }

    public RsaKeyParameters getParameters(boolean includePrivateParameters) {
        // Same as exportParameters.
        return exportParameters(includePrivateParameters);
    }

    public abstract RsaKeyParameters exportParameters(boolean includePrivateParameters);

    public abstract void importParameters(RsaKeyParameters parameters);

    public void setParameters(RsaKeyParameters parameters) {
        importParameters(parameters);
    }

    public void loadParameters(RsaKeyParameters parameters) {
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
    /** Whether the key has no private part: whether it cannot export one. */
    public boolean isPublicOnly() {
        // Any runtime failure of the export counts as public only, as does a missing D.
        try {
            return exportParameters(true).d == null;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /**
     * The key as an RSAKeyValue element: Modulus and Exponent, and with
     * {@code includePrivateParameters} P, Q, DP, DQ, InverseQ and D; numbers in base 64.
     */
    public String exportKeyData(boolean includePrivateParameters) {
        // Elements in a fixed order: Modulus, Exponent, then with private parts P, Q, DP, DQ,
        // InverseQ and D.
        RsaKeyParameters p = exportParameters(includePrivateParameters);
        StringBuilder sb = new StringBuilder("<RSAKeyValue>");
        appendElement(sb, "Modulus", p.modulus);
        appendElement(sb, "Exponent", p.exponent);
        if (includePrivateParameters) {
            appendElement(sb, "P", p.p);
            appendElement(sb, "Q", p.q);
            appendElement(sb, "DP", p.dp);
            appendElement(sb, "DQ", p.dq);
            appendElement(sb, "InverseQ", p.inverseQ);
            appendElement(sb, "D", p.d);
        }
        return sb.append("</RSAKeyValue>").toString();
    }

    /** Imports a key written by {@link #exportKeyData(boolean)}. */
    public void importKeyData(String xml) {
        // All eight elements are looked up whatever is present; a public key's XML has only the
        // first two, and what readElement gives for the others goes to importParameters as it is.
        org.w3c.dom.Element root = parseKeyXml(xml);
        RsaKeyParameters p = new RsaKeyParameters();
        p.modulus = readElement(root, "Modulus");
        p.exponent = readElement(root, "Exponent");
        p.p = readElement(root, "P");
        p.q = readElement(root, "Q");
        p.dp = readElement(root, "DP");
        p.dq = readElement(root, "DQ");
        p.inverseQ = readElement(root, "InverseQ");
        p.d = readElement(root, "D");
        importParameters(p);
    }
}
