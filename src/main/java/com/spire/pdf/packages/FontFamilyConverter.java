package com.spire.pdf.packages;

/**
 * Reads and writes a font-family value (CssFontFamily) as the CSS text it is kept as.
 */
public class FontFamilyConverter extends TextValueConverter<CssFontFamily> {
    public FontFamilyConverter() {
        // Each value is built through CssFontFamily's constructor.
        super(CssFontFamily::new);
    }
}
