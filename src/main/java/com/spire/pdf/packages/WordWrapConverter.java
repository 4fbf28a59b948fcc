package com.spire.pdf.packages;

/**
 * Reads and writes a word-wrap value (WordWrapValue) as the CSS text it is kept as.
 */
public class WordWrapConverter extends TextValueConverter<WordWrapValue> {
    public WordWrapConverter() {
        // Each value is built from its CSS text by the WordWrapValue constructor.
        super(WordWrapValue::new);
    }
}
