package com.spire.pdf.packages;

/**
 * The layer bounds of a Rainbow signature key: the increasing numbers of vinegar variables
 * v1 &lt; v2 &lt; ... &lt; vu; the key's strength is vu - v1.
 */
public class RangeTable
{
    private static final int[] DEFAULT_VALUES = { 6, 12, 17, 22, 33 };

    private final int[] values;

    /** The bounds of the usual parameter set: 6, 12, 17, 22, 33. */
    public RangeTable()
    {
        this(DEFAULT_VALUES);
    }

    /**
     * Null and fewer than two bounds are rejected. Equal neighbours count as not increasing. With
     * the defaults, the strength is 33 - 6 = 27.
     */
    public RangeTable(int[] values)
    {
        if (values == null || values.length < 2)
        {
            throw new IllegalArgumentException("a Rainbow key needs at least two layer bounds");
        }
        for (int i = 1; i < values.length; i++)
        {
            if (values[i] <= values[i - 1])
            {
                throw new IllegalArgumentException("the layer bounds must increase");
            }
        }
        // The array is cloned here and in getValues, so outside changes never reach the bounds.
        this.values = values.clone();
    }

    public int[] getValues()
    {
        return values.clone();
    }
}
