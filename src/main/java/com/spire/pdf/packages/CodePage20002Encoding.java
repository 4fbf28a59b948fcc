package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20002, Chinese Traditional (Eten): the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage20002Encoding extends NioCodePage {
    public CodePage20002Encoding() {
        // CodePageInfo's Java name for 20002 stays x-Chinese-Eten, not Big5.
        super(20002, Charset.forName("Big5"), new byte[0], false);
    }
}
