package com.spire.pdf.packages;

/**
 * A code page with no class of its own: the conversions of the JDK charset its CodePageInfo entry
 * names.
 */
public class GenericCodePageEncoding extends NioCodePage {
    public GenericCodePageEncoding(CodePageInfo info) {
        // Only the code page number is taken from the entry.
        super(info.getCodePage());
    }
}
