/*
 * Abstract value with a byte type, a ValueSource, and attachment to a StateMachine.
 */
package com.aspose.email;

abstract class PropertyValue {

    abstract byte getType();

    public abstract void attach(StateMachine machine);

    abstract ValueSource getSource();

}
