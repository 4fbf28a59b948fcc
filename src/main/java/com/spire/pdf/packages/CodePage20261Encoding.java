package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20261, T.61: the JDK has no charset for it; the nearest JDK charset, ISO-8859-1, stands in.
 */
public class CodePage20261Encoding extends NioCodePage {
    public CodePage20261Encoding() {
        // CodePageInfo's Java name for 20261 stays x-cp20261, not ISO-8859-1.
        super(20261, Charset.forName("ISO-8859-1"), new byte[0], false);
    }
}
