package com.spire.pdf.packages;

/**
 * Thrown when a protocol peer must be sent a fatal alert; carries the alert description code
 * (10 is unexpected_message).
 */
public class ProtocolAlertException extends RuntimeException {
    private final byte alertDescription;

    public ProtocolAlertException(byte alertDescription, String message) {
        super(message);
        this.alertDescription = alertDescription;
    }

    /** A fatal alert with the given description and no further message. */
    public ProtocolAlertException(short alertDescription) {
        // Narrowed to a byte: 10 stays 10, but codes above 127 come back negative from
        // getAlertDescription.
        this((byte) alertDescription, "Fatal alert: " + alertDescription);
    }

    public byte getAlertDescription() {
        return alertDescription;
    }
}
