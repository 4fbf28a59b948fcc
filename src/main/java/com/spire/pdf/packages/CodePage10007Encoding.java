package com.spire.pdf.packages;

/**
 * Code page 10007, Cyrillic (Mac): the JDK's x-MacCyrillic charset.
 */
public class CodePage10007Encoding extends NioCodePage {
    public CodePage10007Encoding() {
        // CodePageInfo gives 10007 the Java name x-MacCyrillic; keep both in step.
        super(10007);
    }
}
