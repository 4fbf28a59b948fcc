package com.spire.pdf.packages;

/**
 * Code page 737, Greek (DOS): the JDK's x-IBM737 charset.
 */
public class CodePage737Encoding extends NioCodePage {
    public CodePage737Encoding() {
        // CodePageInfo gives 737 the Java name x-IBM737; keep both in step.
        super(737);
    }
}
