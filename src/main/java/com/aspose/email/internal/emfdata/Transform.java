/*
 * Mutable 2x3 affine matrix with six float fields that are set one by one. The fields default to
 * 0f, so a Transform with nothing set is all zeros, not the identity.
 */
package com.aspose.email.internal.emfdata;

/**
 * A 2x3 affine transform: m11, m12, m21, m22, dx, dy.
 */
public class Transform {
    private float m11;
    private float m12;
    private float m21;
    private float m22;
    private float dx;
    private float dy;

    public float getM11() {
        return m11;
    }

    public void setM11(float value) {
        m11 = value;
    }

    public float getM12() {
        return m12;
    }

    public void setM12(float value) {
        m12 = value;
    }

    public float getM21() {
        return m21;
    }

    public void setM21(float value) {
        m21 = value;
    }

    public float getM22() {
        return m22;
    }

    public void setM22(float value) {
        m22 = value;
    }

    public float getDx() {
        return dx;
    }

    public void setDx(float value) {
        dx = value;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float value) {
        dy = value;
    }

    /**
     * Returns a new array on each call, so changing it leaves the fields untouched; for example,
     * the identity gives {1, 0, 0, 1, 0, 0}.
     */
    public float[] getElements() {
        return new float[]{m11, m12, m21, m22, dx, dy};
    }
}
