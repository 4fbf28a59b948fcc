package com.spire.pdf.packages;

import org.bouncycastle.math.field.FiniteField;

/**
 * An elliptic curve over a binary field F(2^m), whose reduction polynomial is
 * x^m + x^k3 + x^k2 + x^k1 + 1 (a trinomial x^m + x^k1 + 1 when k2 and k3 are 0).
 */
public abstract class F2mCurveBase extends BitSized {

    protected F2mCurveBase(FiniteField field) {
        super(field);
    }

    /** The degree m of the field. */
    public abstract int getM();

    /**
     * The exponent of the x^k1 term, which is the only middle term of a trinomial.
     */
    public abstract int getK1();

    public abstract int getK2();

    public abstract int getK3();

    /** Tells whether the reduction polynomial is a trinomial. */
    public boolean isTrinomial() {
        // For example, m = 233 and k1 = 74 with k2 = k3 = 0 give the trinomial x^233 + x^74 + 1.
        return getK2() == 0 && getK3() == 0;
    }
}
