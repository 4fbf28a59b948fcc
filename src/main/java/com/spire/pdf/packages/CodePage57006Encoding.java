package com.spire.pdf.packages;

/**
 * Code page 57006, ISCII Assamese: the ISCII layout over the Bengali Unicode block (U+0980), which Assamese shares.
 */
public class CodePage57006Encoding extends NioCodePage {
    public CodePage57006Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57006.
        super(57006, new IsciiScriptCharset("x-iscii-as", '\u0980'), new byte[0], false);
    }
}
