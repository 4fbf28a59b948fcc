package com.spire.pdf.packages;

/**
 * Code page 1252, Western European (Windows): the JDK's windows-1252 charset.
 */
public class CodePage1252Encoding extends NioCodePage {
    public CodePage1252Encoding() {
        // CodePageInfo gives 1252 the Java name windows-1252; keep both in step.
        super(1252);
    }
}
