package com.spire.pdf.packages;

/**
 * Code page 10079, Icelandic (Mac): the JDK's x-MacIceland charset.
 */
public class CodePage10079Encoding extends NioCodePage {
    public CodePage10079Encoding() {
        // CodePageInfo gives 10079 the Java name x-MacIceland; keep both in step.
        super(10079);
    }
}
