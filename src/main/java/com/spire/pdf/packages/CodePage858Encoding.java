package com.spire.pdf.packages;

/**
 * Code page 858, OEM Multilingual Latin I: the JDK's IBM00858 charset.
 */
public class CodePage858Encoding extends NioCodePage {
    public CodePage858Encoding() {
        // CodePageInfo gives 858 the Java name IBM00858; keep both in step.
        super(858);
    }
}
