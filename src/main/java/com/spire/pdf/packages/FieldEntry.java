/*
 * Adapts a java.lang.reflect.Field to the FieldInfo model. The binding-flag mask is computed once
 * from the modifiers, names and types are read from the field on each call, and reads and writes
 * go through reflection with access forced on.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A field of a Java class, with the binding flags it answers to (4 instance, 8 static,
 * 16 public, 32 non-public, as in .NET).
 */
public final class FieldEntry extends FieldInfo {
    private final Field field;
    private final int flagMask;

    public FieldEntry(Field field) {
        this.field = field;
        int mod = field.getModifiers();
        // Exactly one of 8 or 4 and one of 16 or 32 is set: a public static field gives 24, a
        // private instance field gives 36.
        this.flagMask = (Modifier.isStatic(mod) ? 8 : 4) | (Modifier.isPublic(mod) ? 16 : 32);
    }

    public static FieldEntry wrap(Field field) {
        return new FieldEntry(field);
    }

    public Field getRef() {
        return this.field;
    }

    public int getFlagMask() {
        return this.flagMask;
    }

    @Override
    public String getName() {
        return this.field.getName();
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        // A new RuntimeType wraps the declaring class on each call.
        return new RuntimeType(this.field.getDeclaringClass());
    }

    @Override
    public RuntimeType2 getReflectedType() {
        return getDeclaringType();
    }

    @Override
    public RuntimeType2 getFieldType() {
        return new RuntimeType(this.field.getType());
    }

    @Override
    public int getModifiers() {
        return this.field.getModifiers();
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.field.getAnnotations();
    }

    @Override
    public Object getValue(Object target) {
        try {
            // Access is forced on at every call so non-public fields can be read. An
            // IllegalAccessException that still occurs is rethrown unchecked as
            // IllegalStateException.
            this.field.setAccessible(true);
            return this.field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setValue(Object target, Object value) {
        try {
            this.field.setAccessible(true);
            this.field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
