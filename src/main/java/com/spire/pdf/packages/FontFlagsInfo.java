package com.spire.pdf.packages;

/**
 * The character set of a font-table entry, the charset byte of the embedded font's header. As a
 * sub-property of the entry it writes one attribute, the byte as two hexadecimal digits.
 */
public class FontFlagsInfo implements ItemSource2 {
    private final int value;

    public FontFlagsInfo(byte charset) {
        // The byte is masked to 0-255, so (byte) 0x86 gives 134 and is written as "86", not as a
        // negative value.
        this.value = charset & 0xFF;
    }

    public int getValue() {
        return value;
    }

    @Override
    public Attribute2[] getSegments() {
        // Two uppercase hex digits, zero-padded: 5 is written as "05".
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), String.format("%02X", value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[] {

        };
    }
}
