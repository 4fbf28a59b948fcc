package com.spire.pdf.packages;

/**
 * A property, as .NET reflection describes it: read through its getter, written through
 * its setter, with the index arguments of an indexed property (null for a plain one).
 */
public abstract class PropertyInfo extends MemberAccessor {
    protected PropertyInfo() {
    }

    @Override
    public int getMemberType() {
        // 16 is the .NET MemberTypes value for a property.
        return 16;
    }

    public abstract RuntimeType2 getPropertyType();

    /** Whether the property has a setter. */
    public abstract boolean isWritable();

    public abstract Object getValue(Object target, Object[] index);

    public abstract void setValue(Object target, Object value, Object[] index);
}
