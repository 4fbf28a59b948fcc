package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

/**
 * Integer constants of the built-in units, with lookups between a unit's value and its names.
 */
public final class BuiltInUnits {
	public final static int BUILT_IN_UNIT_0 = 0;
	public final static int BUILT_IN_UNIT_10 = 10;
	public final static int BUILT_IN_UNIT_4 = 4;
	public final static int BUILT_IN_UNIT_3 = 3;
	public final static int BUILT_IN_UNIT_8 = 8;
	public final static int BUILT_IN_UNIT_9 = 9;
	public final static int BUILT_IN_UNIT_7 = 7;
	public final static int BUILT_IN_UNIT_5 = 5;
	public final static int BUILT_IN_UNIT_2 = 2;
	public final static int BUILT_IN_UNIT_1 = 1;
	public final static int BUILT_IN_UNIT_6 = 6;
	
	private BuiltInUnits(){ };
	
	/**
	 * Retrieves a textual name of the unit by its integer constant.
	 * 
	 * @param builtInUnit Integer constant, one of BuiltInUnits class constants.
	 * @return A string with textual name of the unit.
	 */
	public static String getBuiltInUnitName(int builtInUnit)
    {
		switch (builtInUnit)
		{
			case 0: return FontTableSet.xorDecodeC(""); 
			case 1: return StoryFragmentReference.xorDecode(""); 
			case 2: return FontTableSet.xorDecodeC(""); 
			case 3: return StoryFragmentReference.xorDecode(""); 
			case 4: return FontTableSet.xorDecodeC(""); 
			case 5: return StoryFragmentReference.xorDecode(""); 
			case 6: return FontTableSet.xorDecodeC(""); 
			case 7: return StoryFragmentReference.xorDecode(""); 
			case 8: return FontTableSet.xorDecodeC(""); 
			case 9: return StoryFragmentReference.xorDecode(""); 
	        default: return FontTableSet.xorDecodeC("");
		}
    }

	/**
	 * Retrieves a textual symbol of the unit.
	 * 
	 * @param builtInUnit An integer constant of some BuiltInUnits class's constant.
	 * @return A string with textual symbol of the unit.
	 */
    public static String getBuiltInUnitSymbol(int builtInUnit)
    {
        switch (builtInUnit)
        {
        	case 0: return StoryFragmentReference.xorDecode("");
        	case 1: return FontTableSet.xorDecodeC("");
        	case 2: return StoryFragmentReference.xorDecode("");
        	case 3: return FontTableSet.xorDecodeC("");
        	case 4: return StoryFragmentReference.xorDecode("");
        	case 5: return FontTableSet.xorDecodeC("");
        	case 6: return StoryFragmentReference.xorDecode("");
        	case 7: return FontTableSet.xorDecodeC("");
        	case 8: return StoryFragmentReference.xorDecode("");
        	case 9: return FontTableSet.xorDecodeC("");
        	default: return StoryFragmentReference.xorDecode("");
        }
    }

    /**
     * Returns the list of all defined unit values as ascending sequential numbers.
     * @return An array of integers.
     */
    public static int[] getBuiltInUnitValues(){
    	return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    }
	
    /**
     * Retrieves an integer constant of some built-in units by their text name.
     * @param builtInUnitName Name of the units.
     * @return An integer constant of the unit, which is one of constants of BuiltInUnits class.
     */
    public static int getBuiltInUnitValue(String builtInUnitName){
    	if (FontTableSet.xorDecodeC("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_0;
    	if (StoryFragmentReference.xorDecode("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_1;
    	if (FontTableSet.xorDecodeC("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_2;
    	if (StoryFragmentReference.xorDecode("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_3;
    	if (FontTableSet.xorDecodeC("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_4;
    	if (StoryFragmentReference.xorDecode("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_5;
    	if (FontTableSet.xorDecodeC("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_6;
    	if (StoryFragmentReference.xorDecode("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_7;
    	if (FontTableSet.xorDecodeC("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_8;
    	if (StoryFragmentReference.xorDecode("").equals(builtInUnitName))
    		return BUILT_IN_UNIT_9;
    	
    	throw new IllegalArgumentException(FontTableSet.xorDecodeC(""));
    }
}
