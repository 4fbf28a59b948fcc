/*
 * Adds a curve identifier to the domain values held by the base class; the shorter constructors
 * pass null for the order and seed they are not given.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class EcKeyParameters extends DomainParameters
{
    private AlgorithmId curve;

    public AlgorithmId getParams() {
        return curve;
    }

    public EcKeyParameters(AlgorithmId curve, BitSized curves, CurvePointData point, BigInteger points)
    {
        this(curve, curves, point, points, null, null);
    }

    public EcKeyParameters(AlgorithmId curve, BitSized curves, CurvePointData point, BigInteger points, BigInteger order, byte[] seed)
    {
        super(curves, point, points, order, seed);
        this.curve = curve;
    }

    public EcKeyParameters(AlgorithmId curve, BitSized curves, CurvePointData point, BigInteger points, BigInteger order)
    {
        this(curve, curves, point, points, order, null);
    }
}
