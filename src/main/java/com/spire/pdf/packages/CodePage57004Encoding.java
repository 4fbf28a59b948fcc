package com.spire.pdf.packages;

/**
 * Code page 57004, ISCII Tamil: the ISCII layout over the Tamil Unicode block (U+0B80).
 */
public class CodePage57004Encoding extends NioCodePage {
    public CodePage57004Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57004.
        super(57004, new IsciiScriptCharset("x-iscii-ta", '\u0B80'), new byte[0], false);
    }
}
