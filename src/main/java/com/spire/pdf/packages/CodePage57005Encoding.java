package com.spire.pdf.packages;

/**
 * Code page 57005, ISCII Telugu: the ISCII layout over the Telugu Unicode block (U+0C00).
 */
public class CodePage57005Encoding extends NioCodePage {
    public CodePage57005Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57005.
        super(57005, new IsciiScriptCharset("x-iscii-te", '\u0C00'), new byte[0], false);
    }
}
