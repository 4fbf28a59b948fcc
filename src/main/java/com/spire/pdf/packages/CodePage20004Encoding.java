package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20004, TeleText Taiwan: the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage20004Encoding extends NioCodePage {
    public CodePage20004Encoding() {
        // CodePageInfo's Java name for 20004 stays x-cp20004, not Big5.
        super(20004, Charset.forName("Big5"), new byte[0], false);
    }
}
