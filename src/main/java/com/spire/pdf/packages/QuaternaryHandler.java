package com.spire.pdf.packages;

/**
 * A chart number format (numFmt): its format code and whether it is linked to the source data.
 * Axes read the code by getValue, data labels by getText.
 */
public class QuaternaryHandler
{
    private String formatCode;
    private boolean sourceLinked;

    public String getValue() {
        return this.formatCode;
    }

    public String getText() {
        return this.formatCode;
    }

    public void setFormatCode(String value) {
        this.formatCode = value;
    }

    /** Whether the code is the source data's, so the data's own format is shown. */
    public boolean isSourceLinked() {
        return this.sourceLinked;
    }

    public void setSourceLinked(boolean value) {
        this.sourceLinked = value;
    }
}
