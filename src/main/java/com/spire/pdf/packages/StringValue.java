package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * A TIFF ASCII field (type 2): text written as 7-bit ASCII bytes ending with a NUL. Up to four
 * bytes stand in the entry itself; more lie outside it and the entry holds their offset.
 */
public final class StringValue extends TiffEntry {
    private String text;

    public StringValue(int tag) {
        super(tag);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The bytes written: the text, then the ending NUL. */
    public byte[] toBytes() {
        // A null text gives only the NUL. A character outside ASCII is encoded as '?'.
        byte[] chars = text == null ? new byte[0] : text.getBytes(StandardCharsets.US_ASCII);
        // The extra last byte stays zero and serves as the NUL, so "abc" gives four bytes.
        byte[] bytes = new byte[chars.length + 1];
        System.arraycopy(chars, 0, bytes, 0, chars.length);
        return bytes;
    }

    @Override
    public int getTypeCode() {
        return 2;
    }

    @Override
    public long getLength() {
        // A null text counts as 0 bytes, although toBytes would give one.
        return text == null ? 0 : toBytes().length;
    }

    @Override
    public long getDataSize() {
        // Up to four bytes stay in the entry. "abc" (4 bytes) is kept inline; "abcd" (5 bytes) is
        // written outside.
        return getLength() <= 4 ? 0 : getLength();
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        if (getDataSize() > 0) {
            writer.writeLong(dataOffset);
        } else {
            // The inline value is always four bytes, zero-filled after the text and its NUL.
            byte[] value = new byte[4];
            if (text != null) {
                byte[] bytes = toBytes();
                System.arraycopy(bytes, 0, value, 0, bytes.length);
            }
            writer.write(value);
        }
    }

    @Override
    public long writeData(BinaryDataStream writer) {
        if (getDataSize() > 0) {
            writer.write(toBytes());
        }
        // The number of bytes written outside the entry, or 0 for an inline text.
        return getDataSize();
    }

    @Override
    public Object getValue() {
        return text;
    }

    @Override
    public void setValue(Object value) {
        // Null is allowed and clears the text. Any other non-String value throws, with its class
        // name as the message.
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        text = (String) value;
    }

    @Override
    public TiffEntry copy() {
        // The copy carries only the tag; copyTo moves the text across.
        return new StringValue(getTag());
    }

    /**
     * The target must be a StringValue, or the cast throws ClassCastException.
     */
    @Override
    public void copyTo(TiffEntry target) {
        ((StringValue) target).text = text;
        super.copyTo(target);
    }
}
