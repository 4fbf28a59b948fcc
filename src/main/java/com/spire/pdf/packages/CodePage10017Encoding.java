package com.spire.pdf.packages;

/**
 * Code page 10017, Ukrainian (Mac): the JDK's x-MacUkraine charset.
 */
public class CodePage10017Encoding extends NioCodePage {
    public CodePage10017Encoding() {
        // CodePageInfo gives 10017 the Java name x-MacUkraine; keep both in step.
        super(10017);
    }
}
