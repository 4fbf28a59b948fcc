package com.spire.pdf.packages;

/**
 * Raised when a cryptographic operation (a cipher, a signature, an SRP exchange, a handshake)
 * fails. Its callers also use it as a hidden-string holder: the static {@link #decodeMessage},
 * {@link #format} and {@link #getMessage(String)} are stand-ins that return the empty string.
 */
public class SignatureException2 extends RuntimeException {
    /** The alert code of a failed handshake, or -1. */
    private final short alertDescription;

    public SignatureException2(String message) {
        this(message, null);
    }

    public SignatureException2(String message, Throwable cause) {
        super(message, cause);
        // -1 marks a failure that is not a handshake alert.
        this.alertDescription = -1;
    }

    public SignatureException2(byte alertDescription, String message) {
        super(message);
        // The byte is widened without its sign, so alert codes 128 to 255 stay positive and -1
        // keeps meaning no alert. For example, (byte) 0xF0 gives 240.
        this.alertDescription = (short) (alertDescription & 0xFF);
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String decodeMessage(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String format(String value) {
        return "";
    }

    /** Stand-in: hidden strings are not decoded. */
    public static String getMessage(String value) {
        return "";
    }
}
