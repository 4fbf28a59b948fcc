package com.spire.pdf.packages;

/**
 * A property, as .NET reflection describes it: a value read and written through accessor
 * methods, with index parameters when it is an indexer.
 */
public abstract class MethodAccessor extends MemberAccessor {
    protected MethodAccessor() {
    }

    @Override
    public int getMemberType() {
        // 16 is the .NET MemberTypes value for a property, just as 8 is for a method.
        return 16;
    }

    public abstract RuntimeType2 getPropertyType();

    /** The index parameters; none for a plain property. */
    public abstract ParameterInfo[] getIndexParameters();

    public abstract Object get(Object target, Object[] index);

    public abstract void set(Object target, Object value, Object[] index);
}
