package com.aspose.email.system;

/**
 * Provides an object that controls formatting.
 */
public interface IFormatProvider {
    /**
     * Gets an object that provides formatting services for the given type.
     *
     * @param formatType the type of the formatting object
     * @return the formatting object, or null
     */
    Object getFormat(Class<?> formatType);
}
