package com.spire.pdf.packages;

/**
 * Reads and writes the font-weight keywords (normal, bold, bolder, lighter), as KeywordValue formats its keyword.
 */
public class FontWeightConverter extends KeywordEnumConverter<FontWeightKind> {
    public FontWeightConverter() {
        // Passes the enum class, so the base converter works with FontWeightKind values.
        super(FontWeightKind.class);
    }
}
