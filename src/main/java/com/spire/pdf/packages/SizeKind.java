/*
 * Maps between three int size kinds and their text names. describeSize and formatSize are
 * identical: KIND_ZERO and KIND_ONE each have their own name, and every other value, KIND_TWO
 * included, shares a third. parseSize recognises only the first two names, so the text for
 * KIND_TWO or any other value cannot be parsed back.
 */
package com.spire.pdf.packages;

public final class SizeKind
{
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    
    public static String describeSize(final int sizeRepresents)
    {
        Object format_local = null;
        switch (sizeRepresents)
        {
            case KIND_ZERO :
                format_local = StringFactory.create("");
                break;
            case KIND_ONE :
                format_local = "";
                break;
            default:
                format_local = Progress.reverseString("");
                break;
        }
        
        return (String) format_local;

    }
    
    public static int parseSize(final String sizeRepresentsName)
    {
        // Names are checked in this order, and any other string, null included, throws
        // IllegalArgumentException.
        if (StringFactory.create("").equals(sizeRepresentsName))
        {
            return KIND_ZERO;

        }
        if ("".equals(sizeRepresentsName))
        {
            return KIND_ONE;

        }
        throw new IllegalArgumentException(Progress.reverseString(""));
    }
    
    public static String formatSize(final int sizeRepresents)
    {
        Object convert_local = null;
        switch (sizeRepresents)
        {
            case KIND_ZERO :
                convert_local = StringFactory.create("");
                break;
            case KIND_ONE :
                convert_local = "";
                break;
            default:
                convert_local = Progress.reverseString("");
                break;
        }
        
        return (String) convert_local;
    }
    
    /**
     * Private so the class is used only through its static members.
     */
    private SizeKind()
    {
    }
    
    public static int[] values()
    {
        // Lists KIND_ZERO and KIND_ONE only; KIND_TWO is left out, matching what parseSize can
        // return.
        return new int[] { KIND_ZERO, KIND_ONE };
    }
    
}
