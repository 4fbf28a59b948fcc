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

    /** Whether two delegates are equal (both null, or equal objects). */
    public static boolean equalsTarget(BaseTask a, BaseTask b) {
        // Two nulls are equal, and a null against a non-null is not; a.equals decides otherwise.
        return a == null ? b == null : a.equals(b);
    }

    /** The == of two delegates: the same as {@link #equalsTarget}. */
    public static boolean sameTarget(BaseTask a, BaseTask b) {
        return equalsTarget(a, b);
    }
}
