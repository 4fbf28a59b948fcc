/*
 * Turns several private-key forms into one JCA DSAPrivateKey holding x and a new DSAParameterSpec:
 * a JCA key or spec, a DsaPrivateKeyParameters, or a parsed PrivateKeyInfo Payload. getEncoded
 * rebuilds the PKCS#8 structure from those two fields on every call. equals and hashCode compare x
 * with P, Q and G, so keys built from different sources can match.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPrivateKeySpec;

/**
 * A DSA private key: the secret X and the domain parameters P, Q, G. Its encoding is a PKCS#8
 * PrivateKeyInfo with the algorithm id-dsa and its parameters, and X as an INTEGER.
 */
public class DsaPrivateKey implements DSAPrivateKey {
    private static final long serialVersionUID = 1L;

    private final BigInteger x;
    private final DSAParameterSpec params;

    public DsaPrivateKey(DSAPrivateKey key) {
        this.x = key.getX();
        // Only P, Q and G are taken from the source key's parameters.
        DSAParams p = key.getParams();
        this.params = new DSAParameterSpec(p.getP(), p.getQ(), p.getG());
    }

    public DsaPrivateKey(DSAPrivateKeySpec spec) {
        this.x = spec.getX();
        this.params = new DSAParameterSpec(spec.getP(), spec.getQ(), spec.getG());
    }

    public DsaPrivateKey(DsaPrivateKeyParameters key) {
        this.x = key.getX();
        KeyParams2 p = key.getScheme();
        this.params = new DSAParameterSpec(p.getGenerator(), p.getModulus(), p.getExponent());
    }

    public DsaPrivateKey(Payload info) throws IOException {
        // The domain parameters come from the algorithm identifier and x from the parsed content,
        // which must be an Asn1Integer or the cast throws ClassCastException.
        DsaParameters2 p = DsaParameters2.getInstance(info.getAuthSafeInfo().getParameters());
        this.x = ((Asn1Integer) info.parseContent()).getValue();
        this.params = new DSAParameterSpec(p.getP(), p.getQ(), p.getG());
    }

    @Override
    public BigInteger getX() {
        return x;
    }

    @Override
    public DSAParams getParams() {
        return params;
    }

    @Override
    public String getAlgorithm() {
        return "DSA";
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        try {
            AlgorithmId2 algorithm = new AlgorithmId2(AlgorithmIds.ID_DSA,
                    new DsaParameters2(params.getP(), params.getQ(), params.getG()));
            return new Payload(algorithm, new Asn1Integer(x)).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DSAPrivateKey)) {
            return false;
        }
        DSAPrivateKey key = (DSAPrivateKey) other;
        // Any DSAPrivateKey implementation can be equal, since only x and the three parameters are
        // compared; null fails the instanceof test and gives false.
        return x.equals(key.getX()) && params.getP().equals(key.getParams().getP())
                && params.getQ().equals(key.getParams().getQ()) && params.getG().equals(key.getParams().getG());
    }

    @Override
    public int hashCode() {
        // Combines the same four values that equals compares, so equal keys give equal hash codes.
        return x.hashCode() ^ params.getP().hashCode() ^ params.getQ().hashCode() ^ params.getG().hashCode();
    }
}
