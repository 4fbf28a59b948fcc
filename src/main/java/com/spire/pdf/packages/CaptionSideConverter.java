package com.spire.pdf.packages;

/**
 * Reads and writes the caption-side keywords (top, bottom).
 */
public class CaptionSideConverter extends KeywordEnumConverter<CaptionSide> {
    /**
     * Passes CaptionSide's class to the base.
     */
    public CaptionSideConverter() {
        super(CaptionSide.class);
    }
}
