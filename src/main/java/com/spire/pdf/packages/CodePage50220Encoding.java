package com.spire.pdf.packages;

/**
 * Code page 50220, Japanese (JIS): the JDK's ISO-2022-JP charset.
 */
public class CodePage50220Encoding extends NioCodePage {
    public CodePage50220Encoding() {
        // CodePageInfo gives 50220 the Java name ISO-2022-JP; keep both in step.
        super(50220);
    }
}
