package com.spire.pdf.packages;

/**
 * The ISO-8859-1 character set, coded by the JDK's ISO-8859-1.
 */
public class Iso88591Charset extends DelegatingCharset {
    /**
     * Latin-1 maps each byte 0 to 255 to the code point of the same value.
     */
    public Iso88591Charset() {
        super("ISO-8859-1", new String[] { "latin1", "iso_8859-1", "l1", "cp28591" }, "ISO-8859-1");
    }
}
