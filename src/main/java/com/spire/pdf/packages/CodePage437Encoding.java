package com.spire.pdf.packages;

/**
 * Code page 437, OEM United States: the JDK's IBM437 charset.
 */
public class CodePage437Encoding extends NioCodePage {
    public CodePage437Encoding() {
        // CodePageInfo gives 437 the Java name IBM437; keep both in step.
        super(437);
    }
}
