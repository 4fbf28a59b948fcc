package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 10001, Japanese (Mac): the JDK has no charset for it; the nearest JDK charset, Shift_JIS, stands in.
 */
public class CodePage10001Encoding extends NioCodePage {
    public CodePage10001Encoding() {
        // CodePageInfo's Java name for 10001 stays x-mac-japanese, not Shift_JIS.
        super(10001, Charset.forName("Shift_JIS"), new byte[0], false);
    }
}
