package com.spire.pdf.packages;

import java.lang.reflect.Method;

/**
 * Calls a Java method for a reflected member, so that a caller can run the call its own way
 * (with other access, on another thread, and so on).
 */
public interface MethodInvoker {
    /**
     * Declared to throw Exception, so an implementation may pass on any failure of the call.
     */
    Object invoke(Method method, Object target, Object[] arguments) throws Exception;
}
