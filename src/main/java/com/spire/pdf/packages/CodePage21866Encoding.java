package com.spire.pdf.packages;

/**
 * Code page 21866, Cyrillic (KOI8-U): the JDK's KOI8-U charset.
 */
public class CodePage21866Encoding extends NioCodePage {
    public CodePage21866Encoding() {
        // CodePageInfo gives 21866 the Java name KOI8-U; keep both in step.
        super(21866);
    }
}
