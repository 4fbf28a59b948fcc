package com.spire.pdf.packages;

/**
 * Code page 1144, IBM EBCDIC (Italy-Euro): the JDK's IBM01144 charset.
 */
public class CodePage1144Encoding extends NioCodePage {
    public CodePage1144Encoding() {
        // CodePageInfo gives 1144 the Java name IBM01144; keep both in step.
        super(1144);
    }
}
