package com.spire.pdf.packages;

import java.lang.annotation.Annotation;

/**
 * A member of a type, as .NET reflection describes it: its name, kind (1 constructor, 2 event,
 * 4 field, 8 method, 16 property, 32 type info, 64 custom, 128 nested type), the type that
 * declares it and the type it was obtained from.
 */
public abstract class MemberAccessor implements AnnotatedTarget {
    protected MemberAccessor() {
    }

    public abstract String getName();

    public abstract int getMemberType();

    public abstract RuntimeType2 getDeclaringType();

    public abstract RuntimeType2 getReflectedType();

    /** The Java annotations on the member; none by default. */
    public Annotation[] getAnnotations() {
        return new Annotation[0];
    }

    /** The annotations on the member, as .NET custom attributes. */
    public Object[] getCustomAttributes(boolean inherit) {
        // The inherit flag is not used; only getAnnotations is consulted.
        return getAnnotations();
    }

    /** The annotations of the given type on the member. */
    public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit) {
        java.util.List<Object> result = new java.util.ArrayList<Object>();
        for (Annotation annotation : getAnnotations()) {
            // Tested with isInstance against the attribute type's Java class.
            if (attributeType.getJavaClass().isInstance(annotation)) {
                result.add(annotation);
            }
        }
        return result.toArray();
    }

    public boolean isDefined(RuntimeType2 attributeType, boolean inherit) {
        return getCustomAttributes(attributeType, inherit).length > 0;
    }

    /**
     * The same test as the RuntimeType2 overload, but with a Java annotation type and no list
     * built.
     */
    public boolean isDefined(Class<? extends Annotation> attributeType, boolean inherit) {
        for (Annotation annotation : getAnnotations()) {
            if (attributeType.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** The module of the declaring type's Java class; none for a type declared at top level. */
    public Module getModule() {
        // No declaring type means no module, and null is returned.
        RuntimeType2 type = getDeclaringType();
        return type == null ? null : new Module(type.getJavaClass().getModule());
    }

    @Override
    public String toString() {
        return getName();
    }
}
