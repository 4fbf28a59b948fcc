package com.spire.pdf.packages;

/**
 * A point on a curve over a prime field.
 */
public abstract class AbstractPrimePoint extends CurvePointData {

    protected AbstractPrimePoint(BitSized curve, BitSizedKey x, BitSizedKey y) {
        super(curve, x, y);
    }

    /**
     * zs carries the coordinates beyond x and y. Both constructors only pass their arguments on.
     */
    protected AbstractPrimePoint(BitSized curve, BitSizedKey x, BitSizedKey y, BitSizedKey[] zs) {
        super(curve, x, y, zs);
    }
}
