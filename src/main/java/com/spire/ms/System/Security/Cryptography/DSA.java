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

    public static DSA newInstance() {
        return create();
    }

    public abstract byte[] createSignature(byte[] hash);

    public abstract boolean verifySignature(byte[] hash, byte[] signature);

    public abstract DsaParameters exportParameters(boolean includePrivateParameters);

    public abstract void importParameters(DsaParameters parameters);

    @Override
    public String getKeyExchangeAlgorithm() {
        // DSA only signs, so there is no key exchange algorithm.
        return null;
    }

    @Override
    public String getSignatureAlgorithm() {
        return "http://www.w3.org/2000/09/xmldsig#dsa-sha1";
    }
    /**
     * The key as a DSAKeyValue element: P, Q, G, Y, J, Seed and PgenCounter (when the key has a
     * seed), and X when {@code includePrivateParameters}; numbers in base 64.
     */
    public String exportKeyData(boolean includePrivateParameters) {
        DsaParameters p = exportParameters(includePrivateParameters);
        StringBuilder sb = new StringBuilder("<DSAKeyValue>");
        appendElement(sb, "P", p.p);
        appendElement(sb, "Q", p.q);
        appendElement(sb, "G", p.g);
        appendElement(sb, "Y", p.y);
        if (p.j != null) {
            appendElement(sb, "J", p.j);
        }
        if (p.seed != null) {
            appendElement(sb, "Seed", p.seed);
            // toByteArray is signed and may lead with a zero byte, which is dropped so the number
            // reads unsigned: 200 gives 00 C8, written as C8. A lone zero byte is kept for counter
            // 0.
            byte[] counter = java.math.BigInteger.valueOf(p.counter).toByteArray();
            int skip = counter.length > 1 && counter[0] == 0 ? 1 : 0;
            appendElement(sb, "PgenCounter", java.util.Arrays.copyOfRange(counter, skip, counter.length));
        }
        // X is the private key; it is written only when asked for.
        if (includePrivateParameters) {
            appendElement(sb, "X", p.x);
        }
        return sb.append("</DSAKeyValue>").toString();
    }

    /** Imports a key written by {@link #exportKeyData(boolean)}. */
    public void importKeyData(String xml) {
        if (xml == null) {
            throw new com.spire.pdf.packages.NullArgumentException("xml");
        }
        DsaParameters p = new DsaParameters();
        org.w3c.dom.Element root = parseKeyXml(xml);
        p.p = readElement(root, "P");
        p.q = readElement(root, "Q");
        p.g = readElement(root, "G");
        p.y = readElement(root, "Y");
        // Absent elements leave their fields null, so a public-only key imports with no X.
        p.j = readElement(root, "J");
        p.seed = readElement(root, "Seed");
        byte[] counter = readElement(root, "PgenCounter");
        if (counter != null) {
            // Read as an unsigned big-endian number; intValue keeps only its low 32 bits. Without
            // the element the counter keeps its default.
            p.counter = new java.math.BigInteger(1, counter).intValue();
        }
        p.x = readElement(root, "X");
        importParameters(p);
    }
}
