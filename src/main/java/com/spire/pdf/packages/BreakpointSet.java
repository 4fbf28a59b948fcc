/*
 * Holds an ordered set of integer breakpoints that split a span into segments, with a built-in
 * default set and a constructor for a custom set. Segment count and total range are both derived
 * from the stored array and assume it is strictly ascending.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.TableCell;

public class BreakpointSet implements BreakpointSource
{
    /**
     * Five strictly ascending values, so the default set has 4 segments and a range of 33 - 6 =
     * 27.
     */
    private final int[] defaultBreakpoints = new int[] { 0x6, 12, 0x11, 0x16, 0x21 };

    private int[] breakpoints;

    /**
     * Rejects a null array, an array of fewer than two entries, and any pair that is not strictly
     * increasing, so {3, 3} fails at the first comparison.
     */
    private void validateBreakpoints() throws Exception
    {
        if (breakpoints == null)
        {
            throw new Exception(ValidationStrings.xorDecode(""));
        }

        if (breakpoints.length > 1)
        {
            for (int i = 0; i < breakpoints.length - 1; ++i)
            {
                if (breakpoints[i] >= breakpoints[i + 1])
                {
                    throw new Exception(TableCell.xorDecode(""));
                }
            }
        }
        else
        {
            throw new Exception(ValidationStrings.xorDecode(""));
        }
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this set.
     */
    public int[] getBreakpoints()
    {
        return breakpoints;
    }

    public BreakpointSet()
    {
        this.breakpoints = defaultBreakpoints;
    }

    public int getSegmentCount()
    {
        return this.breakpoints.length - 1;
    }

    public int getRange()
    {
        return breakpoints[breakpoints.length - 1] - breakpoints[0];
    }

    /**
     * Validation exceptions are caught and printed, so construction still completes and the given
     * array is kept.
     */
    public BreakpointSet(int[] breakpoints)
    {
        this.breakpoints = breakpoints;
        try
        {
            validateBreakpoints();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}
