/*
 * Memoizes one RuntimeType2 per Java Class in a static map shared by every caller. getRuntimeType
 * looks the class up; on a miss it builds a RuntimeType, stores it and returns it, so later calls
 * for the same class get the same object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.util.LinkedHashMap;

public final class RuntimeTypeCache {
    private static final LinkedHashMap<Class, RuntimeType2> TYPE_CACHE = new LinkedHashMap<Class, RuntimeType2>();

    private static void cacheType(Class type, RuntimeType2 runtimeType) {
        // Keeps the first entry stored for a class and ignores later ones.
        if (TYPE_CACHE.containsKey(type)) return;
        TYPE_CACHE.put(type, runtimeType);
    }

    /**
     * Signals a hit through the return value and passes the cached object back through
     * refRuntimeType.value. On a miss the holder is left untouched.
     */
    private static boolean lookupCachedType(Class type, ByteArrayHolder2<RuntimeType2> refRuntimeType) {
        if (!TYPE_CACHE.containsKey(type)) {
            return false;
        }

        refRuntimeType.value = TYPE_CACHE.get(type);

        return true;
    }

    private RuntimeTypeCache() {
    }

    public static RuntimeType2 getRuntimeType(Class<?> type) {
        if (type == null)
            throw new NullArgumentException(ArrayHelper2.decodeString(""), ResourceStrings.decodeString(""));

        ByteArrayHolder2<RuntimeType2> runtimeType = new ByteArrayHolder2<RuntimeType2>(null);
        boolean exists = lookupCachedType(type, runtimeType);

        RuntimeType2 result = runtimeType.value;
        if (!exists) {
            result = new RuntimeType(type);
            cacheType(type, result);
        }

        return result;
    }
}
