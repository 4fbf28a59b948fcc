package com.spire.pdf.packages;

/**
 * Code page 949, Korean: the JDK's x-windows-949 charset.
 */
public class CodePage949Encoding extends NioCodePage {
    public CodePage949Encoding() {
        // CodePageInfo gives 949 the Java name x-windows-949; keep both in step.
        super(949);
    }
}
