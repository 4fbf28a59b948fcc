package com.spire.pdf.packages;

/**
 * Code page 932, Japanese (Shift-JIS): the JDK's windows-31j charset.
 */
public class CodePage932Encoding extends NioCodePage {
    public CodePage932Encoding() {
        // CodePageInfo gives 932 the Java name windows-31j; keep both in step.
        super(932);
    }
}
