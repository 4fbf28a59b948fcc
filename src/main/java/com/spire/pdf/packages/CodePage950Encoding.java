package com.spire.pdf.packages;

/**
 * Code page 950, Chinese Traditional (Big5): the JDK's x-windows-950 charset.
 */
public class CodePage950Encoding extends NioCodePage {
    public CodePage950Encoding() {
        // CodePageInfo gives 950 the Java name x-windows-950; keep both in step.
        super(950);
    }
}
