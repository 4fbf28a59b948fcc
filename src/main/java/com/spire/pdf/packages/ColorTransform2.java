/*
 * Declares, with no implementation of its own, a set of double-valued getters and transforms, a
 * getter and setter for a long timestamp, lookups and a distance keyed by CharMapping values, and
 * accessors returning ColorValue2 and PdfContext.
 */
package com.spire.pdf.packages;

public interface ColorTransform2 {
    double getRatio();

    double getWeight();

    double interpolate(double p0);

    double clampValue(double p0);

    public void setAlpha(double p0);

    ColorValue2 getColor();

     boolean isValid();

    long getTimestamp();

    void setTimestamp(long p0);

    public void setScale(double p0);

    public ColorValue2 getColorAt(CharMapping p0);

    double distance(CharMapping p0, CharMapping p1);

    public double getBrightness();

    public double getHue();

    public double getSaturation();

    public double getLightness();

    double scaleValue(double p0);

     double getComponent(CharMapping p0);

    public PdfContext getMatrix();

    double gammaEncode(double p0);

    double toLinear(double p0);
}
