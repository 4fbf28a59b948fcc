/*
 * Null checks for method arguments. Every method delegates to requireNonNull, which throws
 * ArgumentNullException carrying the given name and otherwise returns the argument unchanged, so a
 * check can sit inside an assignment.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Checks of method arguments: each throws ArgumentNullException, naming the argument, where it is null.
 */
final class ArgumentGuard
{
    private ArgumentGuard()
    {
    }

    static <T> T requireNonNull(T value, String name)
    {
        if (value == null)
        {
            throw new ArgumentNullException(name);
        }
        return value;
    }

    static <T> T notNull(T value, String name)
    {
        return requireNonNull(value, name);
    }

    static <T> T checkNotNull(T value, String name)
    {
        return requireNonNull(value, name);
    }

    static <T> T requireNotNull(T value, String name)
    {
        return requireNonNull(value, name);
    }

    /**
     * Runs the same check but drops the result, for call sites that only need the throw.
     */
    static void check(Object value, String name)
    {
        requireNonNull(value, name);
    }
}
