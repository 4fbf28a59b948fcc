package com.spire.pdf.packages;

/**
 * The data of an event a property store raises: the message it carries.
 */
public class PropertyEventArgs {

    /**
     * Fixed at construction, so the data cannot change while handlers read it.
     */
    private final String message;

    public PropertyEventArgs(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
