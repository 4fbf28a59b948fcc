package com.spire.pdf.packages;

import java.awt.geom.Dimension2D;
import java.io.Serializable;

public class FloatDimension
    extends Dimension2D
    implements Serializable
{
    /**
     * The width dimension.
     *
     * @serial
     * @see #getWidth
     * @see #setSize(double, double)
     */
    public float width;

    /**
     * The height dimension.
     *
     * @serial
     * @see #getHeight
     * @see #setSize(double, double)
     */
    public float height;

    public FloatDimension(FloatDimension d)
    {
        this(d.width, d.height);
    }

    public FloatDimension(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    /** A dimension with the width and height of the given one. */
    public static FloatDimension fromDimension(java.awt.geom.Dimension2D d)
    {
        return new FloatDimension((float) d.getWidth(), (float) d.getHeight());
    }

    public FloatDimension()
    {
        this(0, 0);
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public void setSize(double width, double height)
    {
        this.width = (float)width;
        this.height = (float)height;
    }

    /**
     * Returns the hash code for this dimension.
     *
     * @return a hash code for this dimension.
     */
    @Override
    public int hashCode()
    {
        long bits = java.lang.Double.doubleToLongBits(getWidth());
        bits ^= java.lang.Double.doubleToLongBits(getHeight()) * 31;
        return ((int)bits) ^ ((int)(bits >> 32));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof FloatDimension)
        {
            FloatDimension d = (FloatDimension) obj;

            return (width == d.width) && (height == d.height);
        }

        return false;
    }

    @Override
    public String toString()
    {
        return getClass().getName() + ErrorMessages37.getText("") + (float) width + ExceptionText.getText("") + (float) height + "";
    }
}
