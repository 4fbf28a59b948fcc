package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Argument helper methods.
 */
class ArgumentHelper {
    /// <summary>
    ///     Requires the non null.
    /// </summary>
    /// <typeparam name="T"></typeparam>
    /// <param name="arg">The argument.</param>
    /// <param name="argName">Name of the argument.</param>
    /// <exception cref="System.ArgumentNullException"></exception>
    static <T> T requireNonNull(T arg, String argName) {
        if (arg != null) {
            return arg;
        }
        throw new ArgumentNullException(argName);
    }

    /// <summary>
    ///     Safely return length of array If array is null - return 0.
    /// </summary>
    /// <param name="array">The array.</param>
    /// <returns>The count.</returns>
    public static int lengthOf(byte[] array) {
        return array == null ? 0 : array.length;
    }
}
