package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20005, Wang Taiwan: the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage20005Encoding extends NioCodePage {
    public CodePage20005Encoding() {
        // CodePageInfo's Java name for 20005 stays x-cp20005, not Big5.
        super(20005, Charset.forName("Big5"), new byte[0], false);
    }
}
