package com.spire.pdf.packages;

/**
 * Code page 51936, Chinese Simplified (EUC): the JDK's GB2312 charset.
 */
public class CodePage51936Encoding extends NioCodePage {
    public CodePage51936Encoding() {
        // CodePageInfo gives 51936 the Java name GB2312; keep both in step.
        super(51936);
    }
}
