package com.spire.pdf.packages;

/**
 * Code page 57010, ISCII Gujarati: the ISCII layout over the Gujarati Unicode block (U+0A80).
 */
public class CodePage57010Encoding extends NioCodePage {
    public CodePage57010Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57010.
        super(57010, new IsciiScriptCharset("x-iscii-gu", '\u0A80'), new byte[0], false);
    }
}
