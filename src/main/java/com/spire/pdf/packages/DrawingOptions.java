/*
 * Holds five mutable drawing settings (outlined, transparent, scale, weight, enabled) as plain
 * fields with getters and setters; only the scale setter checks its input.
 */
package com.spire.pdf.packages;

public class DrawingOptions {
    private boolean outlined;
    private boolean transparent;
    private double scale;
    private int weight;
    private boolean enabled;

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setScale(double value) {
        // Zero and negative values are ignored, so scale keeps its previous value, which stays 0.0
        // until a positive value is first set.
        if (value > 0.0d) {
            this.scale = value;
        }
    }

    public boolean isOutlined() {
        return this.outlined;
    }

    public int getWeight() {
        return this.weight;
    }

    public boolean getTransparent() {
        return this.transparent;
    }

    public double getScale() {
        return this.scale;
    }

    public void setTransparent(boolean value) {
        this.transparent = value;
    }

    public void setWeight(int value) {
        this.weight = value;
    }

    public void setOutlined(boolean value) {
        this.outlined = value;
    }
}
