/*
 * Holds the details of one error. Its fields are set only in the constructor and exposed through
 * getters, so the references never change after construction.
 */
package com.spire.pdf.packages;

public class ErrorDescriptor {
    private LowBitKeyTable source;
    private String message;
    private byte severity;
    /**
     * relatedData and relatedException are typed Object, so callers must cast them.
     */
    private Object relatedData;
    private Object relatedException;
    private String type;

    /**
     * The parameter order differs from the field order: severity, message, type, exception, data,
     * source.
     */
    public ErrorDescriptor(byte severity, String message, String type, Object relatedException, Object relatedData, LowBitKeyTable source) {
        this.severity = severity;
        this.message = message;
        this.type = type;
        this.relatedException = relatedException;
        this.relatedData = relatedData;
        this.source = source;
    }

    public byte getSeverity() {
        return this.severity;
    }

    public Object getRelatedData() {
        return this.relatedData;
    }

    public String getType() {
        return this.type;
    }

    public String getMessage() {
        return this.message;
    }

    public Object getRelatedException() {
        return this.relatedException;
    }

    public LowBitKeyTable getSource() {
        return this.source;
    }
}
