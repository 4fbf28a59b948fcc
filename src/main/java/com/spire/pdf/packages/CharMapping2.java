/*
 * Builds one static table that maps each code 32 to 255 to that code plus 61440 and back again, so
 * 65 maps to 61505 and 61505 maps to 65; every instance passes this same table to the base class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class CharMapping2 extends CharMappingBase
{
    private static Hashtable charMap;
    
    static {
        CharMapping2.charMap = new Hashtable();
        // The ranges 32–255 and 61472–61695 do not overlap, so forward and reverse entries never
        // replace each other.
        for (int n = 32; n <= 255; ++n) {
            CharMapping2.charMap.addItem((Object)n, (Object)(n + 61440));
            CharMapping2.charMap.addItem((Object)(n + 61440), (Object)n);
        }
    }
    
    public CharMapping2() {
        super(CharMapping2.charMap);
    }
}
