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
}
