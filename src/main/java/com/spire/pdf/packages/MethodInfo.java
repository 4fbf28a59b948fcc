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
        return invoke(target, options, binder, arguments, culture);
    }

    @Override
    public Object invokeBase(MethodInvoker context, Object target, int options, Binder binder, Object[] arguments, ContextHolder culture) {
        return invokeWith(context, target, options, binder, arguments, culture);
    }
}
