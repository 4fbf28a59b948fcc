package com.aspose.email.internal.ee;

import com.aspose.email.internal.geometry.Rectangle;

/**
 * An EMF+ record entry as TextEntryReader reads it.
 */
public class TextEntry extends FlaggedEntry {
    private int brushId;
    private int formatId;
    private int length;
    private Rectangle layoutRect;
    private String text;
    private byte[] trailingData;

    public TextEntry(Entry source) {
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

    public void setTrailingData(byte[] value) {
        trailingData = value;
    }
}
