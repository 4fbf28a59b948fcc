package com.spire.pdf.packages;

/**
 * Reads and writes a font-size value (CssFontSize) as the CSS text it is kept as.
 */
public class FontSizeConverter extends TextValueConverter<CssFontSize> {
    /**
     * Each value read is made with CssFontSize's constructor.
     */
    public FontSizeConverter() {
        super(CssFontSize::new);
    }
}
