package com.spire.pdf.packages;

/**
 * A glyph program of a Type 1 font: the glyph's name and its charstring bytes.
 */
public class CharString {

    private String name;
    private byte[] bytes;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] value) {
        // Stores the array as given, so later writes to it are seen here.
        bytes = value;
    }
}
