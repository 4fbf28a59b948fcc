package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20003, IBM5550 Taiwan: the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage20003Encoding extends NioCodePage {
    public CodePage20003Encoding() {
        // CodePageInfo's Java name for 20003 stays x-cp20003, not Big5.
        super(20003, Charset.forName("Big5"), new byte[0], false);
    }
}
