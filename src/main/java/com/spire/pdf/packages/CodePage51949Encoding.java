package com.spire.pdf.packages;

/**
 * Code page 51949, Korean (EUC): the JDK's EUC-KR charset.
 */
public class CodePage51949Encoding extends NioCodePage {
    public CodePage51949Encoding() {
        // CodePageInfo gives 51949 the Java name EUC-KR; keep both in step.
        super(51949);
    }
}
