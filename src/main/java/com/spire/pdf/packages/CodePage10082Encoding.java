package com.spire.pdf.packages;

/**
 * Code page 10082, Croatian (Mac): the JDK's x-MacCroatian charset.
 */
public class CodePage10082Encoding extends NioCodePage {
    public CodePage10082Encoding() {
        // CodePageInfo gives 10082 the Java name x-MacCroatian; keep both in step.
        super(10082);
    }
}
