package com.spire.pdf.packages;

/**
 * Reads and writes a background-attachment value (BackgroundAttachmentValue) as the CSS text it is kept as.
 */
public class BackgroundAttachmentConverter extends TextValueConverter<BackgroundAttachmentValue> {
    public BackgroundAttachmentConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundAttachmentValue::new);
    }
}
