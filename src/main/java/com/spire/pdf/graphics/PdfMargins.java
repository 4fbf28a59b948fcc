/*
 * Holds the four page margins in points. The constructors and setters assign one value to all
 * sides, one value to left and right plus one to top and bottom, or each side separately.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.DeepCloneable;

/**
 * 页边距。
 */
public class PdfMargins implements DeepCloneable, Cloneable {

    private float right;

    private float top;

    private float left;

    /**
     * Default used by the no-argument constructor, so new margins start at 0 on every side.
     */
    private final static float ZERO = .0f;

    private float bottom;

    /**
     * 获取下页边距（单位：点）。
     */
    public float getBottom() {
        return this.bottom;
    }
    /**
     * 设置左右页边距和上下页边距（单位：点）。
     */
    public void setLeftRightTopBottom(float value1, float value2) {
        // The first value sets both horizontal sides and the second sets both vertical sides: (10,
        // 20) gives left = right = 10 and top = bottom = 20.
        this.right = this.left = value1;
        this.bottom = this.top = value2;
    }

    /**
     * 设置各页边距（单位：点）。
     */
    public void setMargins(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    /**
     * 初始化一个{@link PdfMargins}类的新实例。
     */
    public PdfMargins(float all) {
        this.setUniform(all);
    }

    /**
     * 获取左页边距（单位：点）。
     */
    public float getLeft() {
        return this.left;
    }
    /**
     * 设置所有页边距（单位：点）。
     */
    public void setUniform(float value) {
        this.bottom = this.right = this.top = this.left = value;
    }

    /**
     * 初始化一个{@link PdfMargins}类的新实例，该类具有在此指定的每个边框的不同页边距。
     */
    public PdfMargins(float left, float top, float right, float bottom) {
        this.setMargins(left, top, right, bottom);
    }

    /**
     * 设置下页边距（单位：点）。
     */
    public void setBottom(float value) {
        this.bottom = value;
    }

    /**
     * 获取上页边距（单位：点）。
     */
    public float getTop() {
        return this.top;
    }

    /**
     * 初始化{@link PdfMargins} 类的新实例，该类上下边框和左右边框具有不同的页边距。
     */
    public PdfMargins(float leftRight, float topBottom) {
        this.setLeftRightTopBottom(leftRight, topBottom);
    }

    /**
     * 设置上页边距（单位：点）。
     */
    public void setTop(float value) {
        this.top = value;
    }
    /**
     * 获取右页边距（单位：点）。
     */
    public float getRight() {
        return this.right;
    }

    /**
     * 设置左页边距（单位：点）。
     */
    public void setLeft(float value) {
        this.left = value;
    }

    /**
     * 设置所有页边距的宽度（单位：点）。
     */
    public void setAll(float value) {
        // Same effect as setUniform.
        this.setUniform(value);
    }

    /**
     * 设置右页边距（单位：点）。
     */
    public void setRight(float value) {
        this.right = value;
    }

    /**
     * 初始化{@link PdfMargins} 类的新实例。
     */
    public PdfMargins() {
        setUniform(ZERO);
    }

    @Override
    public Object deepClone() {
        PdfMargins object = null;
        try {
            // Object.clone copies the four float fields, so the copy is fully independent. If
            // cloning ever failed, the trace is printed and null is returned.
            object = (PdfMargins)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return object;
    }

}
