package com.aspose.email.internal.threading;

/**
 * An action on one object.
 */
public abstract class ObjectAction {
    /**
     * SafeExecutor passes its state argument here, which may be null.
     */
    public abstract void invoke(Object object);
}
