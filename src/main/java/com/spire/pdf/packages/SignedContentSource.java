package com.spire.pdf.packages;

/**
 * A certificate management message as read, protected or not ({@link SignedDataWrapper} takes the
 * protected ones).
 */
public class SignedContentSource {
    private final SignedPayload message;

    public SignedContentSource(SignedPayload message) {
        this.message = message;
    }

    /** Whether the message carries a protection. */
    public boolean isValid() {
        // True only when the protection is present; a null message throws here.
        return message.getSignature() != null;
    }

    public SignedPayload getSignedData() {
        return message;
    }
}
