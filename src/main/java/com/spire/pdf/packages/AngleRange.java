package com.spire.pdf.packages;

/** A run of angles in degrees: where it starts and how far it turns (negative turns back). */
public class AngleRange {
    /**
     * Public and mutable. A start of 30 with a sweep of -90 ends at -60 degrees.
     */
    public double startAngle;
    public double sweepAngle;

    public AngleRange(double startAngle, double sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }
}
