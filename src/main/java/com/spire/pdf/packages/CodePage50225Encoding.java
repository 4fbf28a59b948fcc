package com.spire.pdf.packages;

/**
 * Code page 50225, Korean (ISO): the JDK's ISO-2022-KR charset.
 */
public class CodePage50225Encoding extends NioCodePage {
    public CodePage50225Encoding() {
        // CodePageInfo gives 50225 the Java name ISO-2022-KR; keep both in step.
        super(50225);
    }
}
