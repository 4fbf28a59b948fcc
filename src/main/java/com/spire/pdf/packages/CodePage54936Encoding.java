package com.spire.pdf.packages;

/**
 * Code page 54936, Chinese Simplified (GB18030): the JDK's GB18030 charset.
 */
public class CodePage54936Encoding extends NioCodePage {
    public CodePage54936Encoding() {
        // CodePageInfo gives 54936 the Java name GB18030; keep both in step.
        super(54936);
    }
}
