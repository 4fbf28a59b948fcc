package com.spire.pdf.packages;

/**
 * Reads and writes a word-spacing value (WordSpacing) as the CSS text it is kept as.
 */
public class WordSpacingConverter extends TextValueConverter<WordSpacing> {
    public WordSpacingConverter() {
        // Each value is built from its CSS text by the WordSpacing constructor.
        super(WordSpacing::new);
    }
}
