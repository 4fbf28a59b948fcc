package com.spire.pdf.packages;

/**
 * The outcome of decoding one block: whether it succeeded, the code or byte count it produced,
 * and the reason when it failed. A value type: {@link #Clone()} copies it.
 */
public class DecodedBlock {
    public boolean success;
    public int value;
    public String message;

    /**
     * Copies the three fields; the message string is shared, and strings cannot change.
     */
    public DecodedBlock Clone() {
        DecodedBlock copy = new DecodedBlock();
        copy.success = this.success;
        copy.value = this.value;
        copy.message = this.message;
        return copy;
    }
}
