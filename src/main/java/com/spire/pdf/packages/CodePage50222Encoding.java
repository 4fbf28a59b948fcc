package com.spire.pdf.packages;

/**
 * Code page 50222, Japanese (JIS-Allow 1 byte Kana - SO/SI): the JDK's x-windows-iso2022jp charset.
 */
public class CodePage50222Encoding extends NioCodePage {
    public CodePage50222Encoding() {
        // CodePageInfo gives 50222 the Java name x-windows-iso2022jp; keep both in step.
        super(50222);
    }
}
