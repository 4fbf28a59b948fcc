package com.spire.pdf.packages;

/**
 * Code page 21025, IBM EBCDIC (Cyrillic Serbian-Bulgarian): the JDK's x-IBM1025 charset.
 */
public class CodePage21025Encoding extends NioCodePage {
    public CodePage21025Encoding() {
        // CodePageInfo gives 21025 the Java name x-IBM1025; keep both in step.
        super(21025);
    }
}
