package com.spire.pdf.packages;

/**
 * The backdrop plane of a DrawingML 3-D scene (the backdrop element): its anchor point, its
 * normal vector and its up vector. The first commit reads it under the name FontProgram, which
 * is a font; this is its own class.
 */
public class FontProgramBackdrop {
    /**
     * The anchor point of the plane.
     */
    private Vector3 position;
    /**
     * Holds the normal vector; setSize writes it.
     */
    private Vector3 size;
    /**
     * Holds the up vector; setDirection writes it.
     */
    private Vector3 direction;

    /**
     * Sets the anchor point.
     */
    public void setPosition(Vector3 value) {
        this.position = value;
    }

    /**
     * Sets the normal vector.
     */
    public void setSize(Vector3 value) {
        this.size = value;
    }

    /**
     * Sets the up vector.
     */
    public void setDirection(Vector3 value) {
        this.direction = value;
    }
}
