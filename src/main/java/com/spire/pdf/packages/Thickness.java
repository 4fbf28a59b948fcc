/*
 * Stores four integer margins and shrinks a FloatRect by them. The no-argument constructor sets
 * left and right to 91440 and top and bottom to 45720. The four-argument constructor takes every
 * value from its arguments. equals, equalsMargins and hashCode use the same four fields, so equal
 * objects get equal hash codes.
 */
package com.spire.pdf.packages;

/**
 * 内边距数据
 * 功能描述：
 * 该类保存左、上、右、下四个方向的边距，并提供读取和设置的功能。
 */
public class Thickness {
    private int top;
    private int right;
    private int left;
    /**
     * This initializer is the only source of the bottom default, since the no-argument constructor
     * sets just the other three fields.
     */
    private int bottom = 45720;

    public void setLeft(int value) {
        left = value;
    }

    public int getTop() {
        return top;
    }

    /**
     * The defaults assigned first are all overwritten by the arguments, so none of them survive.
     */
    public Thickness(int left, int top, int right, int bottom) {
        this.left = 91440;
        this.right = 91440;
        this.top = 45720;

        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setTop(int value) {
        top = value;
    }

    /**
     * 将提供的矩形区域按当前内边距向内收缩
     * 功能描述：
     * 基于源矩形的边界和当前内边距计算调整后的矩形区域边界。
     *
     * @param input 输入的矩形区域，表示原始的边界范围。
     * @return 按当前内边距收缩后的矩形区域。
     */
    public FloatRect inset(FloatRect input) {
        // Nothing keeps the result non-empty; with default margins, a rectangle from 0,0 to
        // 1000000,1000000 becomes 91440,45720 to 908560,954280.
        return FloatRect.fromLTRB(input.getMinX() + getLeft(), input.getMinY() + getTop(), input.getMaxX() - getRight(), input.getMaxY() - getBottom());
    }

    public int getRight() {
        return right;
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Mixes the fields in the order bottom, left, right, top, multiplying by 397 before each
        // XOR.
        hashCode = bottom;
        hashCode = (hashCode * 397) ^ left;
        hashCode = (hashCode * 397) ^ right;
        hashCode = (hashCode * 397) ^ top;
        return hashCode;
    }

    public void setBottom(int value) {
        bottom = value;
    }

    /**
     * 比较当前Thickness对象与另一个Thickness对象是否具有相同的边界值
     * 功能描述：   判断两个Thickness对象是否相等，比较它们的bottom, left, right, top属性是否相同
     *
     * @param other 要比较的另一个Thickness对象
     * @return 如果两个对象的所有边界值都相同，则返回true；否则返回false
     */
    public boolean equalsMargins(Thickness other) {
        // 检查other对象是否为null
        if (ObjectUtils.referenceEquals(null, other)) {
            return false;
        }

        // 检查this和other是否引用同一个对象
        if (ObjectUtils.referenceEquals(this, other)) {
            return true;
        }

        // 比较各个边界值是否相同
        if (other.bottom != bottom || other.left != left || other.right != right || other.top != top) {
            return false;
        }

        return true;
    }

    public void setRight(int value) {
        right = value;
    }

    public int getLeft() {
        return left;
    }

    /**
     * 构造函数初始化边际设置
     * 功能描述：
     * 初始化边际设置，包括左边距和右边距为91440单位，上边距为45720单位
     */
    public Thickness() {
        this.left = 91440;
        this.right = 91440;
        this.top = 45720;

    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a Thickness.
        if (obj.getClass() != Thickness.class) {
            return false;
        }
        return equalsMargins((Thickness) obj);
    }
}
