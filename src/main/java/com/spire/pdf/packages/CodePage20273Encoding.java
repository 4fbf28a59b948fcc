package com.spire.pdf.packages;

/**
 * Code page 20273, IBM EBCDIC (Germany): the JDK's IBM273 charset.
 */
public class CodePage20273Encoding extends NioCodePage {
    public CodePage20273Encoding() {
        // CodePageInfo gives 20273 the Java name IBM273; keep both in step.
        super(20273);
    }
}
