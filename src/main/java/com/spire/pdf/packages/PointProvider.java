package com.spire.pdf.packages;

/**
 * A point: its coordinates and the object it stands for.
 */
public interface PointProvider
{
    float getX();

    float getY();

    /**
     * The object this point stands for, as the implementer keeps it.
     */
    Object getPointObject();
}

