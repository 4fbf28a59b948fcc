package com.spire.pdf.packages;

/**
 * Saves a TrueType font source as a standalone font file: the tables of its face, one font
 * even where the face was read from a collection.
 */
public class ObjectFontSaver extends FontSaver {

    @Override
    public void save() {
        // The cast throws ClassCastException for any source that is not a CustomFontSource.
        CustomFontSource font = (CustomFontSource) fontSource;
        new TrueTypeFontSubsetter().copyFont(font.getFace(), stream);
    }
}
