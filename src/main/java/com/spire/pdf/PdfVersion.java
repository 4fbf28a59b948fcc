package com.spire.pdf;

/**
 * The version of the PDF specification a document follows; its value is the minor version number.
 */
public enum PdfVersion {
    /**
     * Each value is the minor version: Version_1_4 has value 4, for PDF 1.4.
     */
    Version_1_0(0),
    Version_1_1(1),
    Version_1_2(2),
    Version_1_3(3),
    Version_1_4(4),
    Version_1_5(5),
    Version_1_6(6),
    Version_1_7(7);

    private final int value;

    PdfVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
