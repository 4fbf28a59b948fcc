package com.aspose.email.internal.text;

/**
 * The replacement characters an encoder writes for one character it cannot encode, handed
 * out one at a time.
 */
public abstract class EncoderFallbackBuffer {
    /**
     * Prepares the replacement for an unencodable character at the index; false when there
     * is none.
     */
    public abstract boolean fallback(char charUnknown, int index);

    /**
     * Prepares the replacement for an unencodable surrogate pair at the index.
     */
    public abstract boolean fallback(char charUnknownHigh, char charUnknownLow, int index);

    /**
     * The next replacement character, or '\0' when none is left.
     */
    public abstract char getNextChar();

    public abstract boolean movePrevious();

    public abstract int getRemaining();

    /**
     * Drops what is left of the replacement.
     */
    public void reset() {
        // Relies on getNextChar returning '\0' once the replacement is used up. A buffer that
        // never returns it keeps this loop running.
        while (getNextChar() != '\0') {
            // consume the rest
        }
    }
}
