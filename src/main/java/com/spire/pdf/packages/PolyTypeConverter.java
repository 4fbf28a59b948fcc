package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for converting a poly type value to its type name and vice-versa.
 */
@ClassMarker
public final class PolyTypeConverter
{
    public static final int NONE = 0;

    public static final int PRIMARY = 1;

    public static final int SECONDARY = 2;

    public static final int BOTH = PRIMARY | SECONDARY;

    /**
     * This class should have no instances
     */
    private PolyTypeConverter()
    {

    }

    /**
     * Return the name for a poly type
     */
    public static String toName(int polyType)
    {
        switch (polyType)
        {
        case NONE:
            return "";
        case PRIMARY:
            return StringDecoder.decode("");
        case SECONDARY:
            return TextDecoder.decode("");
        default:
            return StringDecoder.decode("");
        }
    }

    /**
     * Return the alternate name for a poly type (other than the one returned by toName)
     */
    public static String toAlternateName(int polyType)
    {
        switch (polyType)
        {
        case NONE:
            return "";
        case PRIMARY:
            return TextDecoder.decode("");
        case SECONDARY:
            return StringDecoder.decode("");
        default:
            return TextDecoder.decode("");
        }
    }

    /**
     * Return the poly type for a name
     */
    public static int fromName(String verifyType)
    {
        if ("".equals(verifyType))
        {
            return NONE;
        }
        else if (StringDecoder.decode("").equals(verifyType))
        {
            return PRIMARY;
        }
        else if (TextDecoder.decode("").equals(verifyType))
        {
            return SECONDARY;
        }
        else
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Get all possible values for polyType
     */
    public static int[] allValues()
    {
        return new int[] { NONE, PRIMARY, SECONDARY };
    }

    /**
     * Get the names for the bits set in polyType
     */
    public static Set<String> toNames(int polyType)
    {
        final Set<String> polyTypeNames = new HashSet<String>();

        // Always true, so the empty name is always included
        if ((polyType & NONE) == NONE)
        {
            polyTypeNames.add("");
        }
        if ((polyType & PRIMARY) == PRIMARY)
        {
            polyTypeNames.add(TextDecoder.decode(""));
        }
        if ((polyType & SECONDARY) == SECONDARY)
        {
            polyTypeNames.add(StringDecoder.decode(""));
        }

        return polyTypeNames;
    }

    /**
     * Get the combined poly type from a set of names
     */
    public static int fromNames(Set<String> names)
    {
        int result = NONE;

        for (String name : names)
        {
            result |= fromName(name);
        }

        return result;
    }
}
