/*
 * Static string helpers: a containment check that tolerates null, a case-insensitive equality test
 * using the default culture, and case-insensitive ordinal key comparers.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.KeyComparer;

class StringComparer {
    
    /**
     * True when v2 occurs anywhere in value1, not only at its start, using comparison mode 5.
     * Either argument being null gives false.
     */
    public static boolean startsWith(String value1, String v2) {
        return (value1 != null && v2 != null) ? (StringHelper.indexOf(value1, v2, (short)5) >= 0) : false;
    }
    
    /**
     * Equal when StringHelper.compare, ignoring case under the default culture, returns 0.
     */
    public static boolean equalsIgnoreCase(String value1, String v2) {
        return StringHelper.compare(value1, v2, true, CultureHelper.defaultCulture()) == 0;
    }
    
    /**
     * Both comparers are ordinal and case-insensitive, so keys that differ only in case match.
     */
    public static KeyComparer getComparer() {
        return KeyComparer.ordinalIgnoreCase();
    }
    
    public static KeyComparer getNameComparer() {
        return KeyComparer.ordinalIgnoreCase();
    }
}
