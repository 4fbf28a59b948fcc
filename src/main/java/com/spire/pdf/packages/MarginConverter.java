package com.spire.pdf.packages;

/**
 * Reads and writes the glyph orientation keywords ({@link ObjectKind}, which GlyphOrientationParser
 * turns into the angles -90, 0 and 90, or into the warning and error results that DecodeResult2
 * writes), by the constants' names.
 */
public class MarginConverter extends KeywordEnumConverter<ObjectKind> {
    public MarginConverter() {
        // The constants' class lets the converter find each keyword by name.
        super(ObjectKind.class);
    }
}
