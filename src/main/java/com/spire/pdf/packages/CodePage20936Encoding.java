package com.spire.pdf.packages;

/**
 * Code page 20936, Chinese Simplified (GB2312-80): the JDK's GB2312 charset.
 */
public class CodePage20936Encoding extends NioCodePage {
    public CodePage20936Encoding() {
        // CodePageInfo gives 20936 the Java name GB2312; keep both in step.
        super(20936);
    }
}
