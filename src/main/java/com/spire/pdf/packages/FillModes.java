/*
 * Maps the two fill-mode codes, 1 and 2, to their names and back. getFillModeName and
 * getDefaultFillModeName give the same name for each code, with any other code getting one shared
 * fallback string. parseFillMode checks a name against the same two expressions those methods
 * return for codes 1 and 2, and rejects anything else.
 */
package com.spire.pdf.packages;

@ClassMarker
public final class FillModes
{
    
    public static final int DEFAULT_MODE = 1;
    
    public static final int WINDING_MODE = 2;
    
    public static final int SECONDARY_MODE = 2;
    
    /**
     * Only static members are used, so no instances are made.
     */
    private FillModes()
    {
    }
    
    public static int[] getFillModes()
    {
        // A new array on each call, so a caller that changes it affects no other caller.
        return new int[]{1,2};
    }
    
    public static String getFillModeName(int gdiFillMode)
    {
        switch(gdiFillMode)
        {
            case DEFAULT_MODE: 
                return "";
            case WINDING_MODE: 
                return EncodedStrings.xorDecodeC("");
            default: 
                return EncodedText.xorDecode("");
        }
    }
    
    public static String getDefaultFillModeName(int gdiFillMode)
    {
        switch(gdiFillMode)
        {
            case WINDING_MODE: 
                return EncodedStrings.xorDecodeC("");
            case DEFAULT_MODE: 
                return "";
            default: 
                return EncodedText.xorDecode("");
        }
    }
    
    public static int parseFillMode(String gdiFillModeName)
    {
        if ("".equals(gdiFillModeName))
            return DEFAULT_MODE;
        else if (EncodedStrings.xorDecodeC("").equals(gdiFillModeName))
            return WINDING_MODE;
        else
            throw new IllegalArgumentException(EncodedText.xorDecode(""));
    }
    
}
