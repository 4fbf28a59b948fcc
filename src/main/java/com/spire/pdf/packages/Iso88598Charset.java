package com.spire.pdf.packages;

/**
 * The ISO-8859-8 character set, coded by the JDK's ISO-8859-8.
 */
public class Iso88598Charset extends DelegatingCharset {
    /**
     * Bytes 0 to 127 are ASCII. The Hebrew letters sit in the upper half.
     */
    public Iso88598Charset() {
        super("ISO-8859-8", new String[] { "hebrew", "iso_8859-8", "cp28598" }, "ISO-8859-8");
    }
}
