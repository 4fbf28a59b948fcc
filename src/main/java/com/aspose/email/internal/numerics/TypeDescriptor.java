package com.aspose.email.internal.numerics;

import java.util.concurrent.ConcurrentHashMap;

/// <summary>
/// A runtime type (the .NET System.Type of a Java class). One descriptor stands for each class,
/// so descriptors compare by reference.
/// </summary>
public final class TypeDescriptor {
    private static final ConcurrentHashMap<Class<?>, TypeDescriptor> cache = new ConcurrentHashMap<Class<?>, TypeDescriptor>();

    private final Class<?> type;

    private TypeDescriptor(Class<?> type) {
        this.type = type;
    }

    public static TypeDescriptor of(Class<?> type) {
        if (type == null) {
            return null;
        }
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

    public TypeDescriptor getType() {
        return of(TypeDescriptor.class);
    }

    public Class<?> getJavaClass() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public <T> Class<T> toJavaClass() {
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
        return type.getSimpleName();
    }

    public String getFullName() {
        return type.getName();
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
