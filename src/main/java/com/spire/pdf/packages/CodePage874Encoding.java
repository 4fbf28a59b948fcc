package com.spire.pdf.packages;

/**
 * Code page 874, Thai (Windows): the JDK's x-windows-874 charset.
 */
public class CodePage874Encoding extends NioCodePage {
    public CodePage874Encoding() {
        // CodePageInfo gives 874 the Java name x-windows-874; keep both in step.
        super(874);
    }
}
