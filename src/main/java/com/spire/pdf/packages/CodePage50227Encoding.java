package com.spire.pdf.packages;

/**
 * Code page 50227, Chinese Simplified (ISO-2022): the JDK's ISO-2022-CN charset.
 */
public class CodePage50227Encoding extends NioCodePage {
    public CodePage50227Encoding() {
        // CodePageInfo gives 50227 the Java name ISO-2022-CN; keep both in step.
        super(50227);
    }
}
