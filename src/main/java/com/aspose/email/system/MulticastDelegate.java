package com.aspose.email.system;

/**
 * The base of the delegate types: a delegate is a subclass with one abstract invoke method.
 * Out and ref parameters of an asynchronous call are kept here between its start and its end.
 */
public abstract class MulticastDelegate {
    /**
     * Volatile, so parameters pushed on one thread are seen by the thread that reads them back.
     */
    private volatile Object[] outRefParams;

    /**
     * Keeps the out and ref parameters of the call that has just run.
     *
     * @param params the parameter values
     */
    public void pushOutRefParams(Object[] params) {
        outRefParams = params;
    }

    /**
     * Gets an out or ref parameter of the call that has run.
     *
     * @param index the position of the parameter
     * @return the parameter value
     */
    public Object peekOutRefParam(int index) {
        // Throws NullPointerException when nothing was pushed, and ArrayIndexOutOfBoundsException
        // past the end.
        return outRefParams[index];
    }
}
