package com.spire.pdf.packages;

/**
 * Reads and writes a letter-spacing value (LetterSpacing) as the CSS text it is kept as.
 */
public class LetterSpacingConverter extends TextValueConverter<LetterSpacing> {
    public LetterSpacingConverter() {
        // Both directions go through the kept text; nothing is parsed or checked.
        super(LetterSpacing::new);
    }
}
