/*
 * Wraps a Java class as a runtime-type value and answers type questions and reflective lookups of
 * public properties, fields and methods by name. The static cache makes of() hand out one shared
 * descriptor per class, which is why equals, equalsType and reference comparison agree. The
 * lookups read an int of flag bits through nameMatches and kindMatches. Each lookup returns the
 * first match in the order of Class.getMethods or getFields, or null.
 */
package com.aspose.email.internal.numerics;

import java.util.concurrent.ConcurrentHashMap;

/// <summary>
/// A runtime type (the .NET System.Type of a Java class). One descriptor stands for each class,
/// so descriptors compare by reference.
/// </summary>
public final class TypeDescriptor {
    /**
     * Entries are only added, in of(), and never removed, so every class ever looked up keeps its
     * descriptor for the life of the class loader.
     */
    private static final ConcurrentHashMap<Class<?>, TypeDescriptor> cache = new ConcurrentHashMap<Class<?>, TypeDescriptor>();

    private final Class<?> type;

    private TypeDescriptor(Class<?> type) {
        this.type = type;
    }

    public static TypeDescriptor of(Class<?> type) {
        if (type == null) {
            return null;
        }
        // Get-then-putIfAbsent: if two threads miss at once, both build a descriptor but only the
        // first stored one wins. The loser adopts prior, so each class still maps to exactly one
        // instance.
        TypeDescriptor d = cache.get(type);
        if (d == null) {
            d = new TypeDescriptor(type);
            TypeDescriptor prior = cache.putIfAbsent(type, d);
            if (prior != null) {
                d = prior;
            }
        }
        return d;
    }

    public static TypeDescriptor getType(Class<?> type) {
        return of(type);
    }

    /**
     * Returns the descriptor of TypeDescriptor itself, not of the wrapped class; use getJavaClass
     * for that.
     */
    public TypeDescriptor getType() {
        return of(TypeDescriptor.class);
    }

    public Class<?> getJavaClass() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public <T> Class<T> toJavaClass() {
        // The cast is not checked, so a wrong T only fails later, where the Class is used.
        return (Class<T>) type;
    }

    public boolean isPrimitive() {
        return type.isPrimitive();
    }

    public boolean isEnum() {
        return type.isEnum();
    }

    public boolean isArray() {
        return type.isArray();
    }

    public String getName() {
        // A simple name has no package, for example "String", or "int[]" for an int array.
        return type.getSimpleName();
    }

    public String getFullName() {
        return type.getName();
    }

    // ---- members by .NET BindingFlags: 1 IgnoreCase, 4 Instance, 8 Static, 16 Public

    private static boolean nameMatches(String actual, String wanted, int flags) {
        // Bit 1 switches to case-insensitive comparison, so with it "size" matches getSize.
        return (flags & 1) != 0 ? actual.equalsIgnoreCase(wanted) : actual.equals(wanted);
    }

    private static boolean kindMatches(int modifiers, int flags) {
        boolean isStatic = java.lang.reflect.Modifier.isStatic(modifiers);
        // The member must be public, and a static member needs bit 8 while an instance member
        // needs bit 4. Bit 16 is not read.
        return java.lang.reflect.Modifier.isPublic(modifiers) && (isStatic ? (flags & 8) != 0 : (flags & 4) != 0);
    }

    /// <summary>The readable property (a public getXxx or isXxx method without parameters) of a name, or null.</summary>
    public com.aspose.email.internal.reflection.PropertyInfo getProperty(String name, int flags) {
        for (java.lang.reflect.Method m : type.getMethods()) {
            // With name "Size", both getSize and isSize qualify. A no-argument void method is
            // skipped even if its name fits.
            if (m.getParameterCount() == 0 && kindMatches(m.getModifiers(), flags) && m.getReturnType() != void.class
                    && (nameMatches(m.getName(), "get" + name, flags) || nameMatches(m.getName(), "is" + name, flags))) {
                return new com.aspose.email.internal.reflection.PropertyInfo(m);
            }
        }
        return null;
    }

    /// <summary>The public field of a name, or null.</summary>
    public com.aspose.email.internal.reflection.FieldInfo getField(String name, int flags) {
        for (java.lang.reflect.Field f : type.getFields()) {
            if (kindMatches(f.getModifiers(), flags) && nameMatches(f.getName(), name, flags)) {
                return new com.aspose.email.internal.reflection.FieldInfo(f);
            }
        }
        return null;
    }

    /// <summary>The public method of a name whose parameters take arguments of the given types (null matches any), or null.</summary>
    public com.aspose.email.internal.reflection.MethodInfo getMethod(String name, int flags, Object binder, TypeDescriptor[] types, Object modifiers) {
        for (java.lang.reflect.Method m : type.getMethods()) {
            // types must not be null; its length must equal the parameter count exactly.
            if (!kindMatches(m.getModifiers(), flags) || !nameMatches(m.getName(), name, flags) || m.getParameterCount() != types.length) {
                continue;
            }
            Class<?>[] params = m.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                // A null entry accepts any parameter type. Otherwise the decision rests on
                // TypeCompat.canWiden from the argument class to the parameter class.
                fits = types[i] == null || com.aspose.email.internal.reflection.TypeCompat.canWiden(types[i].type, params[i]);
            }
            if (fits) {
                return new com.aspose.email.internal.reflection.MethodInfo(m);
            }
        }
        return null;
    }

    public boolean equalsType(TypeDescriptor other) {
        return other != null && other.type == type;
    }

    public boolean isAssignableFrom(TypeDescriptor other) {
        return other != null && type.isAssignableFrom(other.type);
    }

    public boolean isInstanceOfType(Object value) {
        return type.isInstance(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TypeDescriptor && ((TypeDescriptor) obj).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
