package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 20949, Korean Wansung: the JDK has no charset for it; the nearest JDK charset, EUC-KR, stands in.
 */
public class CodePage20949Encoding extends NioCodePage {
    public CodePage20949Encoding() {
        // CodePageInfo's Java name for 20949 stays x-cp20949, not EUC-KR.
        super(20949, Charset.forName("EUC-KR"), new byte[0], false);
    }
}
