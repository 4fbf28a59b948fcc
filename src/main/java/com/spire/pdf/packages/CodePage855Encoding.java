package com.spire.pdf.packages;

/**
 * Code page 855, OEM Cyrillic: the JDK's IBM855 charset.
 */
public class CodePage855Encoding extends NioCodePage {
    public CodePage855Encoding() {
        // CodePageInfo gives 855 the Java name IBM855; keep both in step.
        super(855);
    }
}
