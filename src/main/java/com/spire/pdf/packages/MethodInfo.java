package com.spire.pdf.packages;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * A method, as .NET reflection describes it, over a Java method.
 */
public abstract class MethodInfo extends MethodBaseInfo {
    protected MethodInfo() {
    }

    /** The Java method described. */
    public abstract Method getRawMethod();

    public abstract RuntimeType2 getReturnType();

    @Override
    public int getMemberType() {
        // 8 is the .NET MemberTypes value for a method.
        return 8;
    }

    @Override
    public Annotation[] getAnnotations() {
        return getRawMethod().getAnnotations();
    }

    @Override
    public int getModifiers() {
        return getRawMethod().getModifiers();
    }

    /** The method's attributes, as .NET MethodAttributes flags. */
    public abstract int getAttributes();

    public abstract ParameterInfo getReturnParameter();

    /** What the custom attributes of the return type are read from (.NET ReturnTypeCustomAttributes). */
    public abstract ElementAccessor getMemberAttributes();

    /** A copy of the parameters, which the caller may change. */
    public abstract ParameterInfo[] getParametersCopy();

    /** The method this one overrides, first declared in the most basic type; itself if none. */
    public abstract MethodInfo getBaseDefinition();

    public abstract MethodInfo getGenericMethodDefinition();

    public abstract boolean isGenericMethodDefinition();

    public abstract RuntimeType2[] getGenericArguments();

    public Method getJavaMethod() {
        return getRawMethod();
    }

    public boolean containsGenericParameters() {
        // True only when the Java method declares its own type parameters; type variables of its
        // class are not counted.
        return getRawMethod().getTypeParameters().length > 0;
    }

    /** Whether the method is declared by a base of the type it was obtained from. */
    public boolean isInheritedFlagSet() {
        RuntimeType2 reflected = getReflectedType();
        // False when the reflected type is null. Otherwise the classes are compared by identity.
        return reflected != null && getRawMethod().getDeclaringClass() != reflected.getJavaClass();
    }

    /** A number that identifies the method. */
    public int getMetadataToken() {
        // Overloads in one class share this number, because Method.hashCode uses only the class
        // and method names.
        return getRawMethod().hashCode();
    }

    public ParameterInfo[] getParameterInfos() {
        return getParameterTypes();
    }

    public Object invoke(Object target, Object[] arguments) {
        return invokeWith(target, arguments);
    }

    /** Calls the method with the binding options, binder and culture given. */
    public abstract Object invoke(Object target, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture);

    /** Calls the method through the invoker given. */
    public abstract Object invokeWith(MethodInvoker invoker, Object target, int invokeAttr, Binder binder, Object[] parameters, ContextHolder culture);

    @Override
    public Object invokeCore(Object target, int options, Binder binder, Object[] arguments, ContextHolder culture) {
        // These base hooks forward to the abstract overloads, so a subclass supplies each call
        // path only once.
        return invoke(target, options, binder, arguments, culture);
    }

    @Override
    public Object invokeBase(MethodInvoker context, Object target, int options, Binder binder, Object[] arguments, ContextHolder culture) {
        return invokeWith(context, target, options, binder, arguments, culture);
    }
}
