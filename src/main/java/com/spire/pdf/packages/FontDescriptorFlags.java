package com.spire.pdf.packages;

/**
 * Bits of the Flags entry of a PDF font descriptor (PDF 1.7, 9.8.2 "Font Descriptor Flags").
 */
public enum FontDescriptorFlags {
    /**
     * Each value sets the bit the PDF spec numbers n as 1 << (n - 1); SYMBOLIC is bit 3, so 1 <<
     * 2.
     */
    FIXED_PITCH(1),
    SYMBOLIC(1 << 2),
    NONSYMBOLIC(1 << 5),
    ITALIC(1 << 6),
    FORCE_BOLD(1 << 18);

    private final int value;

    FontDescriptorFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
