/*
 * Base class whose getResult, getSize and withResult each throw the NotSupportedException2 built
 * by createException, so any subclass that needs one of them must override it.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public abstract class ResultBase {
    public ControlMessage getResult() {
        throw this.createException();
    }

    public static com.spire.ms.System.Exception createException() {
        return new NotSupportedException2();
    }

    public int getSize() {
        throw this.createException();
    }

    public ResultBase withResult(ControlMessage result) {
        throw this.createException();
    }
}
