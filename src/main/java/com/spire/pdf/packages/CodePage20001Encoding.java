package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20001, TCA Taiwan: the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage20001Encoding extends NioCodePage {
    public CodePage20001Encoding() {
        // CodePageInfo's Java name for 20001 stays x-cp20001, not Big5.
        super(20001, Charset.forName("Big5"), new byte[0], false);
    }
}
