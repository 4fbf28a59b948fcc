package com.aspose.email.internal.emfdata;

/**
 * A block of data preceded by its length.
 */
public class ImageAttribute {
    private int length;
    /**
     * The length is stored as read and is not checked against the length of the data array.
     */
    private byte[] data;

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }
}
