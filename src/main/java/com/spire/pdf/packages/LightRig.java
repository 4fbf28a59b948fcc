package com.spire.pdf.packages;

/**
 * The light rig of a DrawingML 3-D scene: its preset rig, the direction it lights from and its
 * rotation.
 */
public class LightRig {
    /**
     * The index of the preset name, kept as read with no range check.
     */
    private int mode;
    private int entry;
    /**
     * Null until setRange is called.
     */
    private MarginsRotation range;

    /**
     * Sets the preset rig (the index of its name).
     */
    public void setMode(int value) {
        this.mode = value;
    }

    /**
     * Sets the direction the rig lights from (the index of its name).
     */
    public void setEntry(int value) {
        this.entry = value;
    }

    /**
     * Sets the rotation of the rig (latitude, longitude and revolution).
     */
    public void setRange(MarginsRotation value) {
        this.range = value;
    }
}
