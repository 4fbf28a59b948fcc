package com.spire.pdf.packages;

/**
 * Reads what defines a font (its names, kind and file) from font data.
 */
public interface FontParser {

    /**
     * Each call reads one font's definition from the given source.
     */
    FontDefinition parse(FontStreamSource fontStreamSource);
}
