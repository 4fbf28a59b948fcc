package com.spire.pdf.packages;

/**
 * Code page 1258, Vietnamese (Windows): the JDK's windows-1258 charset.
 */
public class CodePage1258Encoding extends NioCodePage {
    public CodePage1258Encoding() {
        // CodePageInfo gives 1258 the Java name windows-1258; keep both in step.
        super(1258);
    }
}
