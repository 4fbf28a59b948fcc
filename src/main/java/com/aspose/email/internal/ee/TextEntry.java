package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that draws a string: brush, string format, length, layout rectangle and text.
 */
public class TextEntry extends EmfPlusRecord {
    /**
     * A brush index as read. It is not looked up here.
     */
    private int brushId;
    private int formatId;
    // the number of characters
    private int length;
    private Rectangle layoutRect;
    /**
     * Set apart from length. Nothing checks that its length equals the stored character count.
     */
    private String text;
    // the rest of the record data, after the text
    private byte[] trailingData;

    public TextEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
    }

    public int getFormatId() {
        return formatId;
    }

    public void setFormatId(int value) {
        formatId = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public Rectangle getLayoutRect() {
        return layoutRect;
    }

    public void setLayoutRect(Rectangle value) {
        layoutRect = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public byte[] getTrailingData() {
        return trailingData;
    }

    /**
     * Keeps the given array, not a copy, so later writes to it show through getTrailingData.
     */
    public void setTrailingData(byte[] value) {
        trailingData = value;
    }
}
