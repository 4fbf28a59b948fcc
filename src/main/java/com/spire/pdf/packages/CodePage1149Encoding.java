package com.spire.pdf.packages;

/**
 * Code page 1149, IBM EBCDIC (Icelandic-Euro): the JDK's IBM01149 charset.
 */
public class CodePage1149Encoding extends NioCodePage {
    public CodePage1149Encoding() {
        // CodePageInfo gives 1149 the Java name IBM01149; keep both in step.
        super(1149);
    }
}
