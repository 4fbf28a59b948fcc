package com.aspose.email.internal.reflection;

import java.lang.reflect.Field;

/// <summary>
/// A public field of a class (.NET FieldInfo).
/// </summary>
public class FieldInfo {
    private final Field field;

    public FieldInfo(Field field) {
        this.field = field;
    }

    public String getName() {
        return field.getName();
    }

    /// <summary>The field's value on an object (null for a static field).</summary>
    public Object getValue(Object target) {
        // Access failures are rethrown unchecked so callers need no throws clause; the original
        // exception stays as the cause.
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
