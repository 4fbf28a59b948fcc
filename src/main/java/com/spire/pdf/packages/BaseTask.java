package com.spire.pdf.packages;

/**
 * Base of the library's delegates. An asynchronous call of a delegate runs as a {@link TaskBody};
 * the value of the last call is kept here for the call that ends it.
 */
public abstract class BaseTask {
    private Object result;

    public void setResult(Object value) {
        this.result = value;
    }

    public Object getResult() {
        return this.result;
    }
}
