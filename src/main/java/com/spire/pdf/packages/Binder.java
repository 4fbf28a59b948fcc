package com.spire.pdf.packages;

/**
 * Chooses, among members that match by name, the one to use for the given argument types
 * (.NET's Binder). {@link BinderUtil} is the default one.
 */
public abstract class Binder {
    /**
     * The constructor is protected, so only subclasses such as BinderUtil make instances; the
     * class itself only fixes the two selection hooks.
     */
    protected Binder() {
    }

    /** The method or constructor, of those given, whose parameters take the given types. */
    public abstract MethodBaseInfo selectMethod(int bindingAttr, MethodBaseInfo[] match, RuntimeType2[] types, ParameterModifier[] modifiers);

    /** The property, of those given, of the return type and index types given. */
    public abstract MethodAccessor selectProperty(int bindingAttr, MethodAccessor[] match, RuntimeType2 returnType, RuntimeType2[] indexes, ParameterModifier[] modifiers);
}
