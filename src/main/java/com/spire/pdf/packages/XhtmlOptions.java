package com.spire.pdf.packages;

/** The options of a conversion to XHTML pages: the HTML page writer. */
public class XhtmlOptions extends OutputOptions {
    public XhtmlOptions() {
        // XHTML pages come from the HTML writer, so the format is HTML.
        super(OutputFormat.HTML);
    }
}
