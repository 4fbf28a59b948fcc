package com.spire.pdf.packages;

/**
 * What a reflected type tells of its members: its fields, properties, methods and other members
 * by binding flags, the type underneath it, and the calling of a member by name.
 */
public interface AttributeProvider2
{
    /**
     * bindingAttr is a bit set of binding flags combined with OR, as in .NET BindingFlags.
     */
    FieldInfo[] getFields(int bindingAttr);

    MethodAccessor[] getProperties(int bindingAttr);

    FieldInfo getField(String name, int bindingAttr);

    MethodInfo[] getMethods(int bindingAttr);

    MethodInfo getMethod(String name, int bindingAttr);

    /**
     * The binder, parameter types and modifiers choose among overloads of one name.
     */
    MethodInfo getMethod(String name, int bindingAttr, Binder binder, RuntimeType2[] types,
            ParameterModifier[] modifiers);

    MemberAccessor[] getMembers(int bindingAttr);

    /**
     * An array, since overloads and other members may share one name.
     */
    MemberAccessor[] getMember(String name, int bindingAttr);

    RuntimeType2 getUnderlyingSystemType();

    Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args,
            ParameterModifier[] modifiers, ContextHolder culture, String[] namedParameters);

    MethodAccessor getProperty(String name, int bindingAttr);

    MethodAccessor getProperty(String name, int bindingAttr, Binder binder, RuntimeType2 returnType,
            RuntimeType2[] types, ParameterModifier[] modifiers);
}
