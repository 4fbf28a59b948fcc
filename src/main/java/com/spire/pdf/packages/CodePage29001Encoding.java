package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Code page 29001, Europa: the JDK has no charset for it; the nearest JDK charset, ISO-8859-1, stands in.
 */
public class CodePage29001Encoding extends NioCodePage {
    public CodePage29001Encoding() {
        // CodePageInfo's Java name for 29001 stays x-Europa, not ISO-8859-1.
        super(29001, Charset.forName("ISO-8859-1"), new byte[0], false);
    }
}
