package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Checks of the arguments of public methods.
 */
final class ApiUtils {
    private ApiUtils() {
    }

    /**
     * Fails where an argument is null.
     *
     * @param value the argument
     * @param name its name
     */
    static void checkNotNull(Object value, String name) {
        // The name given is reported in the exception. Any non-null value passes.
        if (value == null) {
            throw new ArgumentNullException(name);
        }
    }
}
