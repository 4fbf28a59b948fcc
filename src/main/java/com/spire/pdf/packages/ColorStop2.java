package com.spire.pdf.packages;

/**
 * A gradient stop: a colour and its position along the gradient, 0 to 1.
 */
public class ColorStop2 {

    private Color3 color;
    private float position;

    /**
     * Color stays null and position 0 until the setters run.
     */
    public ColorStop2() {
    }

    public ColorStop2(Color3 color, float position) {
        this.color = color;
        this.position = position;
    }

    public Color3 getColor() {
        return color;
    }

    public void setColor(Color3 color) {
        this.color = color;
    }

    public float getPosition() {
        return position;
    }

    /**
     * Stored as given: nothing holds the position to the range 0 to 1.
     */
    public void setPosition(float position) {
        this.position = position;
    }
}
