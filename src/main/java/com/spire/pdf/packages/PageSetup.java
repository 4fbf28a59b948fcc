package com.spire.pdf.packages;

/**
 * The printer environment of a Word binary document (PrEnvPort in the table stream), kept as the
 * bytes it is read as.
 */
public class PageSetup extends BinaryRecord {

    /** @param length The byte length the file information block gives the part. */
    public PageSetup(long length) {
        // The byte length is handed to the base narrowed to int.
        super((int) length);
    }
}
