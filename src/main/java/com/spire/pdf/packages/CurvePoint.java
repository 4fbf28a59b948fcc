/*
 * Holds curve key material as an Algorithm, a BigInteger and a raw byte array, any of which may be
 * null depending on the constructor used. Equality and hashing both combine all three fields, so
 * two points match only when their bytes, number and curve all agree.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class CurvePoint implements KeyMaterial {
    private Algorithm curve;
    private BigInteger number;
    private byte[] rawBytes;

    public Algorithm getCurve() {
        return curve;
    }

    public CurvePoint(Algorithm algorithm, BigInteger number) {
        setCurveAndNumber(algorithm, number);
    }

    @Override
    public boolean matches(Object object) {
        // Returns false for every argument; equals is the method that actually compares fields.
        return false;
    }

    public CurvePoint(byte[] bytes) {
        setRawBytes(bytes);
    }

    /**
     * Two nulls count as equal, and a null against a non-null counts as unequal.
     */
    private boolean nullSafeEquals(Object object, Object object2) {
        if (object != null) {
            return object.equals(object2);
        } else {
            if (object2 == null) {
                return true;
            }
            return false;
        }
    }

    private void setCurveAndNumber(Algorithm algorithm, BigInteger number) {
        this.curve = algorithm;
        this.number = number;
    }

    public CurvePoint(Algorithm algorithm, BigInteger number, byte[] bytes) {
        this.setCurveAndNumber(algorithm, number);
        this.setRawBytes(bytes);
    }

    @Override
    public int hashCode() {
        // XOR-combines the byte hash with the number and curve hashes and skips null fields, so a
        // point built from bytes alone hashes on its bytes only.
        int t = ByteArrays.hashBytes(rawBytes);

        if (number != null) {
            t ^= number.hashCode();
        }

        if (curve != null) {
            t ^= curve.hashCode();
        }

        return t;
    }

    @Override
    public Object clone() {
        // The new point receives the same curve, number and byte-array references, because the
        // constructor stores them without copying.
        return new CurvePoint(this.curve, this.number, this.rawBytes);
    }

    private void setRawBytes(byte[] bytes) {
        this.rawBytes = bytes;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CurvePoint)) {
            return false;
        }
        CurvePoint curvePoint = (CurvePoint) object;

        if (ByteArrays.arraysEqual(this.rawBytes, curvePoint.rawBytes)
                && nullSafeEquals(this.number, curvePoint.number)
                && nullSafeEquals(this.curve, curvePoint.curve)) {
            return true;
        }
        return false;
    }
}
