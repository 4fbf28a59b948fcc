package com.spire.pdf.packages;

/**
 * Code page 28594, Baltic (ISO): the JDK's ISO-8859-4 charset.
 */
public class CodePage28594Encoding extends NioCodePage {
    public CodePage28594Encoding() {
        // CodePageInfo gives 28594 the Java name ISO-8859-4; keep both in step.
        super(28594);
    }
}
