package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfdata.Transform;

/**
 * A record holding a world transform that replaces the current one.
 */
public class MatrixRecord extends EmfPlusRecord
{
    /**
     * Null until set; this transform replaces the world transform rather than being multiplied
     * with it.
     */
    private Transform matrix;

    public MatrixRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public Transform getMatrix()
    {
        return matrix;
    }

    public void setMatrix(Transform value)
    {
        matrix = value;
    }
}
