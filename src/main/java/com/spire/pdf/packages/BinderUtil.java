/*
 * Candidates are narrowed in two steps: fits keeps those whose boxed parameter classes accept each
 * given argument class, then findMostSpecific returns the one whose parameters are as narrow as
 * every other's, throwing AmbiguousMatchException when none is and giving null when nothing fits.
 * Properties are kept instead by exact return type and index types, and exactly one may remain.
 */
package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The default binder: picks, among members that match by name, the one whose parameters fit the
 * given argument types best.
 */
public class BinderUtil extends Binder {
    public BinderUtil() {
    }

    /**
     * Reads the parameter classes of a wrapped method or constructor, or of a raw reflection one;
     * any other object reaches the Constructor cast and fails with ClassCastException.
     */
    private static Class[] parameterClasses(Object member) {
        if (member instanceof MethodInfo) {
            return ((MethodInfo) member).getRawMethod().getParameterTypes();
        }
        if (member instanceof ReflectedConstructor) {
            return ((ReflectedConstructor) member).getConstructor().getParameterTypes();
        }
        if (member instanceof Method) {
            return ((Method) member).getParameterTypes();
        }
        return ((Constructor) member).getParameterTypes();
    }

    /** Whether each parameter of the first is the same as or narrower than the second's. */
    public static boolean isMoreSpecificOrEqual(Object first, Object second) {
        Class[] a = parameterClasses(first);
        Class[] b = parameterClasses(second);
        // Members with different parameter counts are never comparable, so meeting such a pair
        // marks the search ambiguous.
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!b[i].isAssignableFrom(a[i])) {
                return false;
            }
        }
        return true;
    }

    /** The member more specific than all the others of the first {@code count}. */
    public static Object findMostSpecific(Object[] members, int count) {
        if (count == 0) {
            return null;
        }
        Object best = members[0];
        boolean ambiguous = false;
        // Example: best is (Object), then (String) comes: Object accepts String, so (String)
        // becomes best, and since String does not accept Object the search is not ambiguous. Each
        // new best sets ambiguous afresh, and two members with equal parameters leave it true.
        for (int i = 1; i < count; i++) {
            if (isMoreSpecificOrEqual(members[i], best)) {
                ambiguous = isMoreSpecificOrEqual(best, members[i]);
                best = members[i];
            } else if (!isMoreSpecificOrEqual(best, members[i])) {
                ambiguous = true;
            }
        }
        if (ambiguous) {
            throw new AmbiguousMatchException();
        }
        return best;
    }

    private static boolean fits(Object member, RuntimeType2[] types) {
        Class[] parameters = parameterClasses(member);
        // A null type array lets every member fit, whatever its parameter count.
        if (types == null) {
            return true;
        }
        if (parameters.length != types.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null entry matches any parameter; both sides are boxed, so an int parameter takes
            // Integer and an Integer parameter takes int, but int does not take long.
            Class given = types[i] == null ? null : types[i].getJavaClass();
            if (given != null && !box(parameters[i]).isAssignableFrom(box(given))) {
                return false;
            }
        }
        return true;
    }

    private static Class box(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // An element read from a one-element primitive array comes back boxed, so its class is the
        // wrapper: int gives Integer.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
    }

    /** The constructor whose parameters take the given types, the most specific if several do. */
    public static Object findBestConstructor(Object[] constructors, RuntimeType2[] types, ParameterModifier[] modifiers) {
        java.util.List<Object> fitting = new java.util.ArrayList<Object>();
        for (Object constructor : constructors) {
            if (fits(constructor, types)) {
                fitting.add(constructor);
            }
        }
        // With no fitting constructor the count is 0 and the result is null.
        return findMostSpecific(fitting.toArray(), fitting.size());
    }

    /** The one property left; several are ambiguous, none gives null. */
    public static MethodAccessor findBestProperty(MethodAccessor[] properties, RuntimeType2 returnType, RuntimeType2[] types, ParameterModifier[] modifiers) {
        if (properties == null || properties.length == 0) {
            return null;
        }
        if (properties.length > 1) {
            throw new AmbiguousMatchException();
        }
        return properties[0];
    }

    @Override
    public MethodBaseInfo selectMethod(int bindingAttr, MethodBaseInfo[] match, RuntimeType2[] types, ParameterModifier[] modifiers) {
        java.util.List<Object> fitting = new java.util.ArrayList<Object>();
        for (MethodBaseInfo method : match) {
            if (fits(method, types)) {
                fitting.add(method);
            }
        }
        return (MethodBaseInfo) findMostSpecific(fitting.toArray(), fitting.size());
    }

    @Override
    public MethodAccessor selectProperty(int bindingAttr, MethodAccessor[] match, RuntimeType2 returnType, RuntimeType2[] indexes, ParameterModifier[] modifiers) {
        java.util.List<MethodAccessor> fitting = new java.util.ArrayList<MethodAccessor>();
        for (MethodAccessor property : match) {
            // Return types are compared by reference; a null return type keeps every property.
            if (returnType != null && property.getPropertyType() != returnType) {
                continue;
            }
            ParameterInfo[] parameters = property.getIndexParameters();
            // When the index counts differ, fit is already false and the loop does not run, so
            // parameters[i] stays in range.
            boolean fit = indexes == null || parameters.length == indexes.length;
            for (int i = 0; fit && indexes != null && i < indexes.length; i++) {
                Class given = indexes[i] == null ? null : indexes[i].getJavaClass();
                fit = given == null || box(parameters[i].getParameterType().getJavaClass()).isAssignableFrom(box(given));
            }
            if (fit) {
                fitting.add(property);
            }
        }
        // Only the number of survivors decides the result here; the types are not compared again.
        return findBestProperty(fitting.toArray(new MethodAccessor[0]), returnType, indexes, modifiers);
    }
}
