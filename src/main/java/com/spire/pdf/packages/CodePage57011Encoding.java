package com.spire.pdf.packages;

/**
 * Code page 57011, ISCII Punjabi: the ISCII layout over the Punjabi Unicode block (U+0A00).
 */
public class CodePage57011Encoding extends NioCodePage {
    public CodePage57011Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57011.
        super(57011, new IsciiScriptCharset("x-iscii-pa", '\u0A00'), new byte[0], false);
    }
}
