package com.spire.pdf.packages;

/**
 * Code page 1361, Korean (Johab): the JDK's x-Johab charset.
 */
public class CodePage1361Encoding extends NioCodePage {
    public CodePage1361Encoding() {
        // CodePageInfo gives 1361 the Java name x-Johab; keep both in step.
        super(1361);
    }
}
