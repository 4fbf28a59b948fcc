package com.spire.pdf.packages;

/**
 * The rotation of a DrawingML 3-D camera or light rig (the rot element): its latitude, longitude
 * and revolution angles. The first commit reads it under the name Margins, which is the page
 * margins; this is its own class.
 */
public class MarginsRotation {
    /**
     * minAngle holds the latitude, maxAngle the longitude and midAngle the revolution; each is
     * null until set.
     */
    private Angle minAngle;
    private Angle maxAngle;
    private Angle midAngle;

    /**
     * Sets the latitude.
     */
    public void setMinAngle(Angle value) {
        this.minAngle = value;
    }

    /**
     * Sets the longitude.
     */
    public void setMaxAngle(Angle value) {
        this.maxAngle = value;
    }

    /**
     * Sets the revolution.
     */
    public void setMidAngle(Angle value) {
        this.midAngle = value;
    }
}
