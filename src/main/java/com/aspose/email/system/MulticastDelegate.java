package com.aspose.email.system;

/**
 * The base of the delegate types: a delegate is a subclass with one abstract invoke method.
 * Out and ref parameters of an asynchronous call are kept here between its start and its end.
 */
public abstract class MulticastDelegate {
    private final ThreadLocal<Object[]> outRefParams = new ThreadLocal<Object[]>();

    /**
     * Keeps the out and ref parameters of the call that has just run on this thread.
     *
     * @param params the parameter values
     */
    public void pushOutRefParams(Object[] params) {
        outRefParams.set(params);
    }

    /**
     * Takes the out and ref parameters kept by the last call on this thread.
     *
     * @return the parameter values, or null
     */
    public Object[] popOutRefParams() {
        Object[] params = outRefParams.get();
        outRefParams.remove();
        return params;
    }
}
