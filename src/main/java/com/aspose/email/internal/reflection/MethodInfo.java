/*
 * Wraps a reflected Method for name lookup and invocation; the static call helper does the
 * invoking and is also used by PropertyInfo.
 */
package com.aspose.email.internal.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/// <summary>
/// A public method of a class (.NET MethodInfo); exceptions it throws come out unchanged when unchecked.
/// </summary>
public class MethodInfo {
    private final Method method;

    public MethodInfo(Method method) {
        this.method = method;
    }

    public String getName() {
        return method.getName();
    }

    public Object invoke(Object target, Object[] args) {
        return call(method, target, args);
    }

    static Object call(Method method, Object target, Object[] args) {
        try {
            // Access checks are switched off before each call, so methods the caller could not
            // otherwise reach can still be invoked.
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            // The called method's own exception arrives wrapped; unchecked ones are rethrown as
            // they were, and checked ones become IllegalStateException with the cause kept.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause == null ? e.getMessage() : cause.getMessage(), cause);
        }
    }
}
