package com.spire.pdf.packages;

/**
 * The 3-D scene of a DrawingML shape: the camera it is seen through, the light rig that lights
 * it and its backdrop plane. The camera and the light rig are there from the start, so that a
 * reader fills them in place.
 */
public class ArrayDefinition {
    /**
     * Null until setFont is called.
     */
    private FontProgramBackdrop font;
    /**
     * Final and built with the scene, so the getters never return null and always give the same
     * instance.
     */
    private final PageLayout layout = new PageLayout();
    private final LightRig lightRig = new LightRig();

    /**
     * Sets the backdrop plane (its anchor point, normal and up vectors).
     */
    public void setFont(FontProgramBackdrop value) {
        this.font = value;
    }

    /**
     * The camera the scene is seen through.
     */
    public PageLayout getLayout() {
        return this.layout;
    }

    /**
     * The light rig of the scene.
     */
    public LightRig getLightRig() {
        return this.lightRig;
    }
}
