package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfdata.Transform;

/**
 * A record holding a transform that is multiplied with the world transform.
 */
public class SecondMatrixRecord extends EmfPlusRecord
{
    /**
     * Null until set; this transform is multiplied with the world transform rather than replacing
     * it.
     */
    private Transform matrix;

    public SecondMatrixRecord(EmfPlusRecord source)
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
