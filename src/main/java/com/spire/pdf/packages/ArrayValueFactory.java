/*
 * Emulates an out-parameter lookup: the one-element array carries the value back, and the boolean
 * return reports whether the key was present.
 */
package com.spire.pdf.packages;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * Looks up a key; on a miss the holder receives a default instance of its element type.
 */
@Deprecated
public class ArrayValueFactory {

    /**
     * The holder must have at least one slot. The default's type comes from the array's runtime
     * component type, so an Integer[] holder gets Integer 0 on a miss.
     */
    public static <K, V> boolean getOrCreateValue(Map<K, V> lookupTable, K lookupCode, V[] returnHolder) {
        boolean inTable = lookupTable.containsKey(lookupCode);
        // Because containsKey is checked, a key mapped to null yields null and true.
        if (inTable) returnHolder[0] = lookupTable.get(lookupCode);
        else {
            try {
                returnHolder[0] = createDefaultValue((Class<V>) returnHolder.getClass().getComponentType());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return inTable;
    }

    private static <V> V createDefaultValue(Class<V> elementType)
            throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        // This needs a public int constructor. For a Number type without one, such as Long,
        // getConstructor throws, and the error surfaces as a RuntimeException.
        if (Number.class.isAssignableFrom(elementType)) return elementType.getConstructor(int.class).newInstance(0);
        if (AbstractNumeric.class.isAssignableFrom(elementType)) return elementType.newInstance();
        // Any other element type gets null.
        return null;
    }

}
