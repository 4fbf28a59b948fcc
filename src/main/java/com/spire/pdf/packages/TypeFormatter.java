package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Turns reflected classes, members and types into their printed signatures.
 */
public interface TypeFormatter {
    /**
     * Each method gives the printed form of one reflected element; formatTypes covers several
     * types in one string.
     */
    String formatClass(Class clazz);

    String formatConstructor(Constructor def);

    String formatField(Field field);

    String formatMethod(Method method);

    String formatType(Type type);

    String formatTypes(Type[] types);
}
