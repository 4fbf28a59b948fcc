package com.spire.pdf.packages;

/**
 * Code page 57003, ISCII Bengali: the ISCII layout over the Bengali Unicode block (U+0980).
 */
public class CodePage57003Encoding extends NioCodePage {
    public CodePage57003Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57003.
        super(57003, new IsciiScriptCharset("x-iscii-be", '\u0980'), new byte[0], false);
    }
}
