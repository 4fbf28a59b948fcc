/*
 * Key that pairs a BigInteger with the state held by KeyBase; equal keys need both an equal value
 * and base equality, and the hash XORs the two hashes so it stays consistent with equals.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigNumberKey extends KeyBase {
    private BigInteger value;

    public BigNumberKey(BigInteger value, KeyPair2 locks) {
        super(false, locks);

        this.value = value;
    }

    @Override
    public int hashCode() {
        // The value must be non-null here, since its hashCode is called directly.
        return this.value.hashCode() ^ super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BigNumberKey)) {
            return false;
        }
        return ((BigNumberKey)obj).getValue().equals(value) && super.equals(obj);
    }

    public BigInteger getValue() { return value; }
}
