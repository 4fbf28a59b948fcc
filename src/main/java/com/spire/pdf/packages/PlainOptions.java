package com.spire.pdf.packages;

/** The options of a conversion that is not to XHTML: the page writer of the other format, pictures of the pages. */
public class PlainOptions extends OutputOptions {
    public PlainOptions() {
        // The output format is fixed at IMAGE.
        super(OutputFormat.IMAGE);
    }
}
