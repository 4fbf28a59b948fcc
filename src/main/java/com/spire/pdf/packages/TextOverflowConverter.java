package com.spire.pdf.packages;

/**
 * Reads and writes the text-overflow keywords (clip, ellipsis).
 */
public class TextOverflowConverter extends KeywordEnumConverter<TextOverflow> {
    public TextOverflowConverter() {
        // The keyword set is taken from the TextOverflow enum class.
        super(TextOverflow.class);
    }
}
