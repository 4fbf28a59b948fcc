package com.spire.pdf.packages;

/**
 * A run property read from a one-byte operand (the text animation effect of sprmCSfxText, the
 * line break clearing of sprmCLbcCRJ) or from a counted operand whose first byte is its size and
 * whose next two bytes hold the value (sprmCSymbol). As a sub-property of a style it writes one
 * attribute, its value.
 */
public class TextEffectProperty implements ItemSource2 {

    private final int value;

    public TextEffectProperty(byte value) {
        // Masking reads the byte unsigned: (byte) 0xC8 gives 200, not -56.
        this.value = value & 0xFF;
    }

    public TextEffectProperty(byte size, byte low, byte high) {
        // Little-endian: low 0x34 and high 0x12 give 0x1234, which is 4660.
        this.value = (low & 0xFF) | ((high & 0xFF) << 8);
    }

    public int getValue() {
        return value;
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[] {
                new Attribute2(KeyStrings.of(""), Integer.toString(value)),
        };
    }

    @Override
    public NamedProperty[] getLabels() {
        // No labels: the property writes its one attribute only.
        return new NamedProperty[] {

        };
    }
}
