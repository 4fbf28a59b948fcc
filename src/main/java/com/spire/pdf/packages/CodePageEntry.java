package com.spire.pdf.packages;

/**
 * One entry of the list of extra code pages CodePage2 reports: the code page number.
 */
public class CodePageEntry {

    private final int codePage;

    /**
     * Any int is accepted; nothing checks that the number is known.
     */
    public CodePageEntry(int codePage) {
        this.codePage = codePage;
    }

    public int getCodePage() {
        return codePage;
    }
}
