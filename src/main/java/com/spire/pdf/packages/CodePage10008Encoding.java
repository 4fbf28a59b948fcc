package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 10008, Chinese Simplified (Mac): the JDK has no charset for it; the nearest JDK charset, GB2312, stands in.
 */
public class CodePage10008Encoding extends NioCodePage {
    public CodePage10008Encoding() {
        // CodePageInfo's Java name for 10008 stays x-mac-chinesesimp, not GB2312.
        super(10008, Charset.forName("GB2312"), new byte[0], false);
    }
}
