package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The key specification of an elliptic-curve private key: the scalar d with the domain
 * parameters it belongs to (null for the implicit ones).
 */
public class EcPrivateKeyData extends CryptoKeySpec {

    private final BigInteger d;

    /**
     * A null context stands for the implicit domain parameters.
     */
    public EcPrivateKeyData(BigInteger d, ElementContext context) {
        super(context);
        this.d = d;
    }

    public BigInteger getPrivateValue() {
        return d;
    }

    /**
     * Returns the same object as getKeyData.
     */
    public ElementContext getContext() {
        return getKeyData();
    }
}
