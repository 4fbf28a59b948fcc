package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;

/**
 * The parameters of an elliptic-curve key as a parameter spec: the curve, the base point G,
 * the order n of G, the cofactor h and the seed the curve was made from (may be null).
 */
public class ElementContext implements AlgorithmParameterSpec {
    private final BitSized curve;
    private final CurvePointData generator;
    private final BigInteger order;
    private final BigInteger cofactor;
    private final byte[] seed;

    public ElementContext(BitSized curve, CurvePointData generator, BigInteger order) {
        // With no cofactor given it is 1; with no seed given it is null.
        this(curve, generator, order, BigInteger.ONE, null);
    }

    public ElementContext(BitSized curve, CurvePointData generator, BigInteger order, BigInteger cofactor) {
        this(curve, generator, order, cofactor, null);
    }

    public ElementContext(BitSized curve, CurvePointData generator, BigInteger order, BigInteger cofactor, byte[] seed) {
        this.curve = curve;
        // normalize is called at once, so a null generator throws here, and getGenerator returns
        // the normalized point, not the one passed.
        this.generator = generator.normalize();
        this.order = order;
        this.cofactor = cofactor;
        // The seed array is kept as passed, not copied.
        this.seed = seed;
    }

    /** Gets the curve. */
    public BitSized getField() {
        return this.curve;
    }

    /** Gets the base point G. */
    public CurvePointData getGenerator() {
        return this.generator;
    }

    public BigInteger getOrder() {
        return this.order;
    }

    public BigInteger getCofactor() {
        return this.cofactor;
    }

    public byte[] getSeed() {
        return this.seed;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) is false.
        if (!(o instanceof ElementContext)) {
            return false;
        }
        ElementContext other = (ElementContext) o;
        // Only the curve and the generator are compared, so specs that differ only in order,
        // cofactor or seed are equal; hashCode uses the same two fields.
        return this.curve.equals(other.curve) && this.generator.equals(other.generator);
    }

    @Override
    public int hashCode() {
        return this.curve.hashCode() ^ this.generator.hashCode();
    }
}
