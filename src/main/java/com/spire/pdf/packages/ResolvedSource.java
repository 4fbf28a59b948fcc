package com.spire.pdf.packages;

/**
 * The content a Resolver found for a referenced style sheet: its bytes and the name of their encoding.
 */
public class ResolvedSource {
    private final byte[] data;
    private final String encodingName;

    public ResolvedSource(byte[] data, String encodingName) {
        // Keeps the caller's array itself, so later changes to it show in getData.
        this.data = data;
        this.encodingName = encodingName;
    }

    public byte[] getData() {
        return data;
    }

    public String getEncodingName() {
        return encodingName;
    }
}
