package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * Flags of an EMF+ path point type and their names.
 */
@FeatureToggle
public final class PathPointFlags
{                
    /**
     * Bezier point type.
     */
    public static final int BEZIER = 3;
    /**
     * Dash mode flag.
     */
    public static final int DASH_MODE = 2;

    private PathPointFlags()
    {
    }
    
    /** Returns the name of the specified flag.*/
    public static String nameOfDefault(int emfPlusPathPointTypeFlags)
    {
        switch(emfPlusPathPointTypeFlags)
        {
        	 case LINE:
             	return StringTableLine.get("");
            case MARKER:
            	return StringTableLine.get("");
            case DASH_MODE:
                return StringTableDash.get("");
            default:
                return StringTableDash.get("");
        }
    }
    
    /** This is the number for a line type*/
    public static final int LINE = 1;
    /** Marker flag.*/
    public static final int MARKER = 8;
    
    /** Returns the name of the specified flag. */
    public static String nameOf(int emfPlusPathPointTypeFlags)
    {
        switch(emfPlusPathPointTypeFlags)
        {
            case LINE:
            	return StringTableLine.get("");
            case MARKER:
            	return StringTableLine.get("");
            case DASH_MODE:
                return StringTableDash.get("");
            default:
                return StringTableDash.get("");
        }
    }
    
    /** Returns the flag that corresponds to the name.*/
    public static int flagFromName(String emfPlusPathPointTypeFlagsName)
    {
    	 if (StringTableLine.get("").equals(emfPlusPathPointTypeFlagsName))
         {
            return LINE;
         }
    	 else if (StringTableDash.get("").equals(emfPlusPathPointTypeFlagsName))
         {
            return DASH_MODE;
         }
    	 else if (StringTableLine.get("").equals(emfPlusPathPointTypeFlagsName))
         {
            return MARKER;
         }
         throw new IllegalArgumentException(StringTableDash.get(""));
    }
    
    /** Gets the flags used to describe a path point.*/
    public static int[] getAllFlags()
    {
        return new int[] {LINE, DASH_MODE, MARKER};
    }
    
    /** Gets the names of the flags that are set.
     */
    public static Set<String> namesOf(int emfPlusPathPointTypeFlags)
    {
        Set<String> names = new HashSet<String>();
        if((emfPlusPathPointTypeFlags & LINE) == LINE)
        {
            names.add(StringTableLine.get(""));
        }
        if((emfPlusPathPointTypeFlags & DASH_MODE) == DASH_MODE)
        {
            names.add(StringTableDash.get(""));
        }
        if((emfPlusPathPointTypeFlags & MARKER) == MARKER)
        {
            names.add(StringTableLine.get(""));
        }
        return names;
    }
    
    /** Converts a set of names to the corresponding flags.*/
    public static int namesToFlags(Set<String> emfPlusPathPointTypeFlagsNames)
    {
        int flags = 0;
        for (String name : emfPlusPathPointTypeFlagsNames)
        {
            flags |= flagFromName(name);
        }
        return flags;
    }

}
