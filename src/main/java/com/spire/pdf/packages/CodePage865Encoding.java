package com.spire.pdf.packages;

/**
 * Code page 865, Nordic (DOS): the JDK's IBM865 charset.
 */
public class CodePage865Encoding extends NioCodePage {
    public CodePage865Encoding() {
        // CodePageInfo gives 865 the Java name IBM865; keep both in step.
        super(865);
    }
}
