package com.aspose.email.internal.emfdata;

/**
 * The optional data of a path gradient brush: transform, blend and focus scales.
 */
public class OptionalData {
    private Transform transform;
    private Blend blend;
    // x and y focus scales
    private float[] focusScale;

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform value) {
        transform = value;
    }

    public Blend getBlend() {
        return blend;
    }

    public void setBlend(Blend value) {
        blend = value;
    }

    public float[] getFocusScale() {
        return focusScale;
    }

    public void setFocusScale(float[] value) {
        focusScale = value;
    }
}
