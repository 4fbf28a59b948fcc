package com.spire.pdf.packages;

/**
 * A matrix kept as its values in row order: a font matrix's six (a b c d e f), or a 4x4
 * transform's sixteen.
 */
public class Matrix4 {

    private double[] values;

    public Matrix4() {
        // No values until set; setValues takes an array of any length and keeps it, not a copy.
        values = new double[0];
    }

    public Matrix4(double m11, double m12, double m13, double m14,
                   double m21, double m22, double m23, double m24,
                   double m31, double m32, double m33, double m34,
                   double m41, double m42, double m43, double m44) {
        values = new double[] {m11, m12, m13, m14, m21, m22, m23, m24,
                m31, m32, m33, m34, m41, m42, m43, m44};
    }

    public double[] getValues() {
        return values;
    }

    public void setValues(double[] value) {
        values = value;
    }
}
