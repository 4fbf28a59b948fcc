package com.aspose.email.internal.net;

import com.aspose.email.system.exceptions.TypeLoadException;

/**
 * Creates an object of a class named at run time, through its public no-argument
 * constructor.
 */
public final class ActivatorHelper {
    private ActivatorHelper() {
    }

    public static Object createInstance(String className) {
        try {
            // Any reflective failure, including an exception from the constructor itself, becomes
            // a TypeLoadException with the cause in its text.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new TypeLoadException("Could not create an instance of '" + className + "': " + e);
        }
    }
}
