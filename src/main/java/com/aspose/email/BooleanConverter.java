/*
 * Turns an object into a boolean. A boxed Boolean is unboxed. A String returns true when a compare
 * against either of two decoded keywords gives zero. Any other string or type yields false.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class BooleanConverter
{
    private static final Object syncRoot = new Object();

    public static boolean toBoolean(Object value) 
    {
        boolean retValue = false;
        // The Boolean check comes first, so a boxed Boolean is read as is and never compared as
        // text.
        if (com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(value, Boolean.class))    
        {
            retValue = (boolean) com.aspose.email.internal.runtime.ArrayHelper.unbox(value, boolean.class);
        }
        else
        {
            if (com.aspose.email.internal.runtime.ArrayHelper.isInstanceOf(value, String.class))
            {
                String stringValue = (String) value;
                // A compare result of zero counts as a match. The method then returns true at
                // once, without going through retValue.
                if (StringHelper.compare(stringValue, MessageDecoder.decode(new byte[] {}), true, com.aspose.email.internal.globalization.CultureHelper.getCulture()) == 0) return true;
                else if (StringHelper.compare(stringValue, MessageDecoder.decode(new byte[] {}), true, com.aspose.email.internal.globalization.CultureHelper.getCulture()) == 0) return true;
            }
            
            // This also covers a string that matched neither keyword.
            retValue = false;
        }
        
        return retValue;
    }
}
