/*
 * Wraps a Java getter and an optional setter as a .NET-style property descriptor that reports its
 * name, types, index parameters and binding flags, and reads or writes values by reflection. The
 * getter supplies everything descriptive: declaring class, return type, parameters, annotations
 * and flags. The setter is used only by set. Both reads and writes go through call, which opens
 * access to the method and rethrows what the invoked method throws as an unchecked exception.
 */
package com.spire.ms.System.Reflection;

import com.spire.pdf.packages.MethodAccessor;
import com.spire.pdf.packages.ParameterInfo;
import com.spire.pdf.packages.RuntimeType2;
import com.spire.pdf.packages.VariantConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A property of a Java class, read through its getter and written through its setter (which may
 * be missing), with the binding flags that select it. The getter's parameters are the index
 * parameters.
 */
public class PropertyEntry extends MethodAccessor {
    private final String name;
    private final Method getter;
    private final Method setter;
    private final int flagMask;

    public PropertyEntry(String name, Method getter, Method setter) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        // Flags come from the getter's modifiers alone, so a public getter with a non-public
        // setter still counts as public.
        int modifiers = getter.getModifiers();
        this.flagMask = RuntimeType.buildBindingFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
    }

    /** The binding flags (public or not, instance or static) the property answers to. */
    public int getFlagMask() {
        return this.flagMask;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return VariantConverter.describeType(this.getter.getDeclaringClass());
    }

    @Override
    public RuntimeType2 getReflectedType() {
        return getDeclaringType();
    }

    @Override
    public RuntimeType2 getPropertyType() {
        return VariantConverter.describeType(this.getter.getReturnType());
    }

    @Override
    public ParameterInfo[] getIndexParameters() {
        Class[] types = this.getter.getParameterTypes();
        ParameterInfo[] result = new ParameterInfo[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = new IndexParameter(this, i, types[i]);
        }
        return result;
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.getter.getAnnotations();
    }

    @Override
    public Object get(Object target, Object[] index) {
        // A null index becomes an empty argument list, so a plain getter is called with no
        // arguments; index values must match the getter's parameters in order.
        return call(this.getter, target, index == null ? new Object[0] : index);
    }

    @Override
    public void set(Object target, Object value, Object[] index) {
        // A property with no setter throws IllegalStateException carrying the property name.
        if (this.setter == null) {
            throw new IllegalStateException(this.name);
        }
        // The setter receives the index values first and the new value last, so index {2} with
        // value x calls setter(2, x).
        int count = index == null ? 0 : index.length;
        Object[] arguments = new Object[count + 1];
        if (count > 0) {
            System.arraycopy(index, 0, arguments, 0, count);
        }
        arguments[count] = value;
        call(this.setter, target, arguments);
    }

    private static Object call(Method method, Object target, Object[] arguments) {
        try {
            // Lets non-public accessors be invoked; this is repeated on every call.
            method.setAccessible(true);
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An index parameter of the getter. */
    private static final class IndexParameter extends ParameterInfo {
        /**
         * Passes the owning property, the zero-based position and the parameter type, with null
         * and an empty annotation array for the remaining arguments.
         */
        IndexParameter(PropertyEntry owner, int index, Class type) {
            super(owner, index, type, null, new Annotation[0]);
        }
    }
}
