package com.spire.pdf.packages;

/**
 * The value of a member that has no default value (.NET DBNull.Value), told apart from null.
 */
public final class MissingValue
{
    /**
     * The only instance, so it can be compared with ==.
     */
    public static final MissingValue UNSET = new MissingValue();

    private MissingValue()
    {
    }
}
