/*
 * Static helpers that fill dictionaries from flat key/value arrays and look values up with
 * null-aware or defaulting rules, including lower-cased variants for keys matched without regard
 * to case.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

public class ValueMapHelper {

    private ValueMapHelper() {}

    private static void populateMaps(Object[] pairs, IDictionary intToString, IDictionary stringToInt, boolean ignoreCase) {
        // pairs alternates key and value; an odd trailing element is skipped because count rounds
        // down. When stringToInt is given, it gets the reverse mapping to the key as written,
        // never lower-cased. Example: {"A", 1} with ignoreCase adds a to 1 and 1 to A.
        int count = pairs.length / 2;

        for (int i = 0; i < count; i++) {
            Object obj = pairs[(i * 2)];
            if ((ignoreCase) && ((obj instanceof String))) {
                obj = ((String) obj).toLowerCase();
            }

            intToString.addItem(obj, pairs[(i * 2 + 1)]);
            if (stringToInt != null) {
                stringToInt.addItem(pairs[(i * 2 + 1)], pairs[(i * 2)]);
            }
        }
    }

    public static Object lookup(IDictionary map, Object value) {
        return lookupOrDefault(map, value, null);
    }

    public static Object find(IDictionary map, Object value) {
        if (value == null) {
            return null;
        }
        return map.get_Item(value);
    }

    /**
     * A null value, or a null result from the map, returns defValue when that is non-null and
     * otherwise throws IllegalStateException, so lookup, which passes a null default, throws on
     * every miss.
     */
    public static Object lookupOrDefault(IDictionary map, Object value, Object defValue) {
        Object obj;
        if ((value != null) && ((obj = map.get_Item(value)) != null)) {
            return obj;
        }

        if (defValue != null) {
            return defValue;
        }

        throw new IllegalStateException(StringFormatter.formatObjects(ErrorMessageDecoder.getMessage(""), value));
    }

    public static void populate(Object[] pairs, IDictionary intToString, IDictionary stringToInt) {
        populateMaps(pairs, intToString, stringToInt, false);
    }

    public static void populateIgnoreCase(Object[] pairs, IDictionary intToString, IDictionary stringToInt) {
        populateMaps(pairs, intToString, stringToInt, true);
    }

    /**
     * value must be non-null, since it is lower-cased before the lookup.
     */
    public static Object lookupIgnoreCase(IDictionary map, String value, Object defValue) {
        return lookupOrDefault(map, value.toLowerCase(), defValue);
    }
}
