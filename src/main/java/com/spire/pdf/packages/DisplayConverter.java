package com.spire.pdf.packages;

/**
 * Reads and writes the display keywords (inline, block, list-item...).
 */
public class DisplayConverter extends KeywordEnumConverter<DisplayMode> {
    /**
     * Passes the enum whose constants the keywords are read into.
     */
    public DisplayConverter() {
        super(DisplayMode.class);
    }
}
