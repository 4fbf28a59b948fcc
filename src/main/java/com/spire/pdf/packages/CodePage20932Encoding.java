package com.spire.pdf.packages;

/**
 * Code page 20932, Japanese (JIS 0208-1990 and 0212-1990): the JDK's EUC-JP charset.
 */
public class CodePage20932Encoding extends NioCodePage {
    public CodePage20932Encoding() {
        // CodePageInfo gives 20932 the Java name EUC-JP; keep both in step.
        super(20932);
    }
}
