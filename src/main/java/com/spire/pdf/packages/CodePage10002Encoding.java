package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 10002, Chinese Traditional (Mac): the JDK has no charset for it; the nearest JDK charset, Big5, stands in.
 */
public class CodePage10002Encoding extends NioCodePage {
    public CodePage10002Encoding() {
        // CodePageInfo's Java name for 10002 stays x-mac-chinesetrad, not Big5.
        super(10002, Charset.forName("Big5"), new byte[0], false);
    }
}
