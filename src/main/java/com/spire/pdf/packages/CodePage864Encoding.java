package com.spire.pdf.packages;

/**
 * Code page 864, Arabic (864): the JDK's IBM864 charset.
 */
public class CodePage864Encoding extends NioCodePage {
    public CodePage864Encoding() {
        // CodePageInfo gives 864 the Java name IBM864; keep both in step.
        super(864);
    }
}
