package com.spire.pdf.packages;

/**
 * Code page 869, Greek, Modern (DOS): the JDK's IBM869 charset.
 */
public class CodePage869Encoding extends NioCodePage {
    public CodePage869Encoding() {
        // CodePageInfo gives 869 the Java name IBM869; keep both in step.
        super(869);
    }
}
