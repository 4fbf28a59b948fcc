package com.spire.pdf.packages;

/**
 * The MS936 character set, coded by the JDK's GBK.
 */
public class Ms936Charset extends DelegatingCharset {
    public Ms936Charset() {
        // Coding is done by the JDK's GBK; the three strings are aliases.
        super("MS936", new String[] { "cp936", "gb2312", "windows-936" }, "GBK");
    }
}
