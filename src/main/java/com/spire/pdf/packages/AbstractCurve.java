package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteFields;

/**
 * An elliptic curve over the prime field of order q.
 */
public abstract class AbstractCurve extends BitSized {

    protected AbstractCurve(BigInteger q) {
        // A q of zero or below gives no field, and null is passed on instead.
        super(q.signum() > 0 ? FiniteFields.getPrimeField(q) : null);
    }

    public boolean isValidFieldElement(BigInteger x) {
        // Valid means 0 ≤ x < characteristic: for q = 23, that is 0 to 22.
        return x != null && x.signum() >= 0 && x.compareTo(getField().getCharacteristic()) < 0;
    }
}
