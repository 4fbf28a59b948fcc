package com.spire.pdf.packages;

/**
 * Code page 20838, IBM EBCDIC (Thai): the JDK's IBM-Thai charset.
 */
public class CodePage20838Encoding extends NioCodePage {
    public CodePage20838Encoding() {
        // CodePageInfo gives 20838 the Java name IBM-Thai; keep both in step.
        super(20838);
    }
}
