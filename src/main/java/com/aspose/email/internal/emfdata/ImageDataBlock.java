package com.aspose.email.internal.emfdata;

/**
 * The optional data of a linear gradient brush: transform and the blends (index 0 colors or horizontal
 * factors, index 1 vertical factors).
 */
public class ImageDataBlock {
    private Transform transform;
    private Blend[] blends;

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform value) {
        transform = value;
    }

    /**
     * The array itself is returned and stored, so callers share it with this object.
     */
    public Blend[] getBlends() {
        return blends;
    }

    public void setBlends(Blend[] value) {
        blends = value;
    }
}
