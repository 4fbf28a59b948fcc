package com.spire.pdf.packages;

/**
 * A text run of a paragraph: its text and, through its base, its run properties.
 */
public class TextContent extends MetadataEntryBase {
    private String text;

    /** The run's text; the empty string until text is read. */
    public String getText() {
        // A null text, whether never set or set to null, is read back as the empty string and kept
        // so.
        if (text == null) {
            text = "";
        }
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
