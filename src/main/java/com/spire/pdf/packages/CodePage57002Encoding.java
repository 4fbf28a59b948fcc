package com.spire.pdf.packages;

/**
 * Code page 57002, ISCII Devanagari: the JDK's x-ISCII91 charset.
 */
public class CodePage57002Encoding extends NioCodePage {
    public CodePage57002Encoding() {
        // CodePageInfo gives 57002 the Java name x-ISCII91; keep both in step.
        super(57002);
    }
}
