package com.spire.pdf.packages;

/**
 * The camera of a DrawingML 3-D scene: its preset, field of view, zoom and rotation.
 */
public class Camera {
    private Angle offset;
    private int rotation;
    private ScaleFactor scale;
    private Margins margins;

    /**
     * Sets the field of view.
     */
    public void setOffset(Angle value) {
        this.offset = value;
    }

    /**
     * Sets the preset camera (the index of its name).
     */
    public void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Sets the zoom.
     */
    public void setScale(ScaleFactor value) {
        this.scale = value;
    }

    /**
     * Sets the rotation of the camera (latitude, longitude and revolution).
     */
    public void setMargins(Margins value) {
        this.margins = value;
    }
}
