package com.spire.pdf.packages;

/**
 * Code page 51932, Japanese (EUC): the JDK's EUC-JP charset.
 */
public class CodePage51932Encoding extends NioCodePage {
    public CodePage51932Encoding() {
        // CodePageInfo gives 51932 the Java name EUC-JP; keep both in step.
        super(51932);
    }
}
