package com.spire.pdf.packages;

/**
 * What reflection asks of a type (the IReflect of .NET): its fields, properties, methods and
 * members by binding flags or by name, the system type underneath it, and invoking a member by
 * name. {@link RuntimeType2} implements it.
 */
public interface AttributeProvider
{
    /**
     * bindingAttr holds binding flags ORed together as a bit set, as in .NET BindingFlags.
     */
    FieldInfo[] getFields(int bindingAttr);

    MethodAccessor[] getProperties(int bindingAttr);

    FieldInfo getField(String name, int bindingAttr);

    MethodInfo[] getMethods(int bindingAttr);

    MethodInfo getMethod(String name, int bindingAttr);

    /**
     * binder, types and modifiers pick one overload by its parameter types.
     */
    MethodInfo getMethod(String name, int bindingAttr, Binder binder, RuntimeType2[] types, ParameterModifier[] modifiers);

    MemberAccessor[] getMembers(int bindingAttr);

    /**
     * Returns an array because several members, such as overloads, can share one name.
     */
    MemberAccessor[] getMember(String name, int bindingAttr);

    RuntimeType2 getUnderlyingSystemType();

    Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers, ContextHolder culture, String[] namedParameters);

    MethodAccessor getProperty(String name, int bindingAttr);

    MethodAccessor getProperty(String name, int bindingAttr, Binder binder, RuntimeType2 returnType, RuntimeType2[] types, ParameterModifier[] modifiers);
}
