/*
 * Node of a singly linked list that pairs a FontDefinition with a FontTableSet; next starts null,
 * which ends the chain, and is linked only through setNext.
 */
package com.spire.pdf.packages;

public class FontFileEntry {
    private FontDefinition fontFileDefinition;

    private FontFileEntry next = null;

    public FontFileEntry getNext() {
        return next;
    }

    public FontDefinition getFontFileDefinition() {
        return fontFileDefinition;
    }

    public void setNext(FontFileEntry value) {
        next = value;
    }

    private FontTableSet fontSource;

    public FontTableSet getFontSource() {
        return fontSource;
    }

    public FontFileEntry(
            FontDefinition fontFileDefinition,
            FontTableSet fontSource) {
        this.fontFileDefinition = fontFileDefinition;
        this.fontSource = fontSource;
    }
}
