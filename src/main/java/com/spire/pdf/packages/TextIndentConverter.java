package com.spire.pdf.packages;

/**
 * Reads and writes a text-indent value (TextIndentValue) as the CSS text it is kept as.
 */
public class TextIndentConverter extends TextValueConverter<TextIndentValue> {
    public TextIndentConverter() {
        // Each value is made from its text by the TextIndentValue constructor.
        super(TextIndentValue::new);
    }
}
