package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 10003, Korean (Mac): the JDK has no charset for it; the nearest JDK charset, EUC-KR, stands in.
 */
public class CodePage10003Encoding extends NioCodePage {
    public CodePage10003Encoding() {
        // CodePageInfo's Java name for 10003 stays x-mac-korean, not EUC-KR.
        super(10003, Charset.forName("EUC-KR"), new byte[0], false);
    }
}
