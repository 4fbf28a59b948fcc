package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

/**
 * A constructor of a Java class and its position among the class's constructors.
 */
public class ConstructorEntry extends ReflectedConstructor {
    private final Constructor constructor;
    private final int position;
    private ParameterInfo[] parameters;

    public ConstructorEntry(Constructor constructor, int position) {
        this.constructor = constructor;
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public int getModifiers() {
        return this.constructor.getModifiers();
    }

    @Override
    public String getName() {
        return ReflectedConstructor.constructorName != null ? ReflectedConstructor.constructorName : ".ctor";
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return new RuntimeType(this.constructor.getDeclaringClass());
    }

    @Override
    public ParameterInfo[] getParameters() {
        if (this.parameters == null) {
            this.parameters = ParameterInfo.createParameters(this, this);
        }
        return this.parameters;
    }

    @Override
    public Type getGenericReturnType() {
        return void.class;
    }

    @Override
    public Type[] getGenericParameterTypes() {
        return this.constructor.getGenericParameterTypes();
    }

    /** A new instance made with the arguments. */
    private Object create(Object[] arguments) {
        try {
            this.constructor.setAccessible(true);
            return this.constructor.newInstance(arguments == null ? new Object[0] : arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object invokeInternal(int invokeAttr, Binder binder, Object[] parms, ContextHolder culture) {
        return create(parms);
    }

    @Override
    public Object invokeBase(MethodInvoker context, Object target, int options, Binder binder, Object[] arguments, ContextHolder culture) {
        return create(arguments);
    }

    @Override
    public Object invokeCore(Object target, int options, Binder binder, Object[] arguments, ContextHolder culture) {
        return create(arguments);
    }
}
