package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The private half of a discrete-logarithm key (ElGamal, Diffie-Hellman): the secret exponent x
 * together with the group parameters (p, g) it belongs to.
 */
public class PrivateKeyParams extends KeyBase {
    private BigInteger value;

    public PrivateKeyParams(BigInteger value, KeyPair2 params) {
        super(true, params);

        this.value = value;
    }

    @Override
    public int hashCode() {
        // Combines the exponent with the parent's hash, so keys that are equal under equals hash
        // alike.
        return this.value.hashCode() ^ super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PrivateKeyParams)) {
            return false;
        }
        // Equal only when both the exponent and the parent's parameters match.
        return ((PrivateKeyParams)obj).getValue().equals(value) && super.equals(obj);
    }

    public BigInteger getValue() { return value; }
}
