package com.spire.pdf.packages;

/**
 * Code page 57007, ISCII Oriya: the ISCII layout over the Oriya Unicode block (U+0B00).
 */
public class CodePage57007Encoding extends NioCodePage {
    public CodePage57007Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57007.
        super(57007, new IsciiScriptCharset("x-iscii-or", '\u0B00'), new byte[0], false);
    }
}
