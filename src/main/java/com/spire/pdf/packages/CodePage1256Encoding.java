package com.spire.pdf.packages;

/**
 * Code page 1256, Arabic (Windows): the JDK's windows-1256 charset.
 */
public class CodePage1256Encoding extends NioCodePage {
    public CodePage1256Encoding() {
        // CodePageInfo gives 1256 the Java name windows-1256; keep both in step.
        super(1256);
    }
}
