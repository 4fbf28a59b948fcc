package com.spire.pdf.packages;

/**
 * Code page 57009, ISCII Malayalam: the ISCII layout over the Malayalam Unicode block (U+0D00).
 */
public class CodePage57009Encoding extends NioCodePage {
    public CodePage57009Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57009.
        super(57009, new IsciiScriptCharset("x-iscii-ma", '\u0D00'), new byte[0], false);
    }
}
