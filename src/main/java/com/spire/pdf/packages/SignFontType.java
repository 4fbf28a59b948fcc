package com.spire.pdf.packages;

/**
 * The parts of a signature's appearance that may take their own font, and the keys they stand
 * under in the signature's font map: the signer's name, and the detail lines below it.
 */
public enum SignFontType {
    /**
     * Key 0 in the signature's font map holds the signer's name font; key 1 holds the detail font.
     */
    Name(0),
    Detail(1);

    private final int key;

    SignFontType(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}
