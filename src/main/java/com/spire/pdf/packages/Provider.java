package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The domain parameters of a named elliptic curve, as the curve registry ({@link ProviderRegistry2})
 * makes them: the curve, its base point G, the order n of G and the cofactor h.
 */
public class Provider {
    private final BitSized curve;
    private final CurvePointData basePoint;
    private final BigInteger order;
    private final BigInteger cofactor;

    /**
     * Stores the parameters as given; nothing is checked or copied.
     */
    public Provider(BitSized curve, CurvePointData basePoint, BigInteger order, BigInteger cofactor) {
        this.curve = curve;
        this.basePoint = basePoint;
        this.order = order;
        this.cofactor = cofactor;
    }

    /** Gets the curve whose arithmetic the parameters use. */
    public BitSized getArithmetic() {
        return curve;
    }
}
