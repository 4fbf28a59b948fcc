package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20000, Chinese Traditional (CNS): the JDK has no charset for it; the nearest JDK charset, x-EUC-TW, stands in.
 */
public class CodePage20000Encoding extends NioCodePage {
    public CodePage20000Encoding() {
        // CodePageInfo's Java name for 20000 stays x-Chinese-CNS, not x-EUC-TW.
        super(20000, Charset.forName("x-EUC-TW"), new byte[0], false);
    }
}
