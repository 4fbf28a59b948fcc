package com.spire.pdf.packages;

/**
 * Code page 57008, ISCII Kannada: the ISCII layout over the Kannada Unicode block (U+0C80).
 */
public class CodePage57008Encoding extends NioCodePage {
    public CodePage57008Encoding() {
        // The charset name equals CodePageInfo's web and Java name for 57008.
        super(57008, new IsciiScriptCharset("x-iscii-ka", '\u0C80'), new byte[0], false);
    }
}
