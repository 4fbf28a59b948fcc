package com.spire.pdf.packages;

/**
 * The base of the library's unchecked system exceptions (argument, parse and processing errors).
 */
public class Asn1Exception extends RuntimeException {
    /** The error code (HRESULT) of the exception. */
    private int code;

    public Asn1Exception() {
        // Every constructor leaves the code at 0 until setCode is called.
        super("System error.");
    }

    public Asn1Exception(String message) {
        super(message);
    }

    public Asn1Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
