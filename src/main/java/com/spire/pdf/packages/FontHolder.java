/*
 * Holds one AttributeEntry2 set at construction and returns it unchanged.
 */
package com.spire.pdf.packages;

public class FontHolder {
    private final AttributeEntry2 font;

    public AttributeEntry2 getFont() {
        return font;
    }

    public FontHolder(AttributeEntry2 font) {
        this.font = font;
    }
}
