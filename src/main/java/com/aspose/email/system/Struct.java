package com.aspose.email.system;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The base of value types. A value type is copied, not shared, when it is assigned or stored in
 * an array ({@link Array} clones Struct elements when it copies them).
 *
 * @param <T> the value type itself
 */
public abstract class Struct<T> implements Cloneable {
    /**
     * Makes a copy of this value: a new instance with the same field values.
     *
     * @return the copy
     */
    public Object Clone() {
        try {
            // Object.clone makes a shallow copy: reference fields are shared with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Only reachable if a subclass refuses cloning. Wrapped so callers need not catch a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies the field values of this value into another instance of the same type.
     *
     * @param target the instance to fill
     */
    public void CloneTo(Object target) {
        if (target == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("target");
        }
        // Walks from the runtime class up to, but not including, Struct, so inherited fields are
        // copied as well.
        for (Class<?> type = getClass(); type != null && type != Struct.class; type = type.getSuperclass()) {
            // Target must be an instance of every class walked, or its fields could not be set.
            if (!type.isInstance(target)) {
                throw new com.aspose.email.system.exceptions.InvalidCastException("target");
            }
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static fields are shared and final ones cannot be reassigned, so both are left
                // as they are.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                try {
                    // Needed to read and write private fields.
                    field.setAccessible(true);
                    field.set(target, field.get(this));
                } catch (IllegalAccessException | RuntimeException e) {
                    throw new com.aspose.email.system.exceptions.InvalidOperationException("Cannot copy field " + field.getName(), e);
                }
            }
        }
    }
}
