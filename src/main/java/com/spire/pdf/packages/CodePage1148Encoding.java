package com.spire.pdf.packages;

/**
 * Code page 1148, IBM EBCDIC (International-Euro): the JDK's IBM01148 charset.
 */
public class CodePage1148Encoding extends NioCodePage {
    public CodePage1148Encoding() {
        // CodePageInfo gives 1148 the Java name IBM01148; keep both in step.
        super(1148);
    }
}
