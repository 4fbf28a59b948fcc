/*
 * Holds an immutable warning: a numeric type, a numeric source and a message text, all set once in
 * the constructor.
 */
package com.spire.pdf.packages;

public class Warning
{
    private int source;

    private int warningType;

    private String message;

     public String getMessage() {
        return message;
    }

    /**
     * The constructor takes the type first, then the source, then the message.
     */
    public Warning(int warningType, int source, String message) {
        this.warningType = warningType;
        this.source = source;
        this.message = message;
    }

    public int getSource() { return source; }

    public int getWarningType() {
        return warningType;
    }
}
