package com.spire.pdf.packages;

/**
 * The current transformation matrix of the path interpreter's graphics state (ConfigHolder3):
 * the affine map [a b c d e f] from user space to device space, x' = a*x + c*y + e and
 * y' = b*x + d*y + f. A new state starts with the identity.
 */
public class ConfigSettings {
    /**
     * a and d start at 1 and the rest at 0, the identity, so (3, 4) maps to (3, 4).
     */
    private double a = 1;
    private double b;
    private double c;
    private double d = 1;
    private double e;
    private double f;

    /** Maps the point (x, y) into x[0] and y[0]. */
    public void transform(double x, double y, double[] outX, double[] outY) {
        // With a = 2, e = 5 and the rest the identity, (3, 4) maps to (11, 4).
        outX[0] = this.a * x + this.c * y + this.e;
        outY[0] = this.b * x + this.d * y + this.f;
    }
}
