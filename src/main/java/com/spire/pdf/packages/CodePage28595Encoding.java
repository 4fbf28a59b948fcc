package com.spire.pdf.packages;

/**
 * Code page 28595, Cyrillic (ISO): the JDK's ISO-8859-5 charset.
 */
public class CodePage28595Encoding extends NioCodePage {
    public CodePage28595Encoding() {
        // CodePageInfo gives 28595 the Java name ISO-8859-5; keep both in step.
        super(28595);
    }
}
