/*
 * An abstract field member whose subclasses supply the type, modifiers and value access; isStatic
 * and isPublic derive from the modifier bits.
 */
package com.spire.pdf.packages;

/**
 * A field, as .NET reflection describes it.
 */
public abstract class FieldInfo extends MemberAccessor {
    protected FieldInfo() {
    }

    @Override
    public int getMemberType() {
        // 4 is the field member type, as in .NET's MemberTypes.Field.
        return 4;
    }

    public abstract RuntimeType2 getFieldType();

    public abstract Object getValue(Object target);

    public abstract void setValue(Object target, Object value);

    public abstract int getModifiers();

    public boolean isStatic() {
        return java.lang.reflect.Modifier.isStatic(getModifiers());
    }

    public boolean isPublic() {
        return java.lang.reflect.Modifier.isPublic(getModifiers());
    }
}
