package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A character mapping given by a table from each code to the code it stands for (CharMapping2 maps
 * the symbol font codes 32 to 255 and their private-use forms, 0xF000 above, onto each other).
 */
public class CharMappingBase
{
    private final Hashtable charMap;

    public CharMappingBase(Hashtable charMap)
    {
        // The table is kept as given, not copied, so later changes to it show through.
        this.charMap = charMap;
    }

    public Hashtable getMapping()
    {
        return this.charMap;
    }
}
