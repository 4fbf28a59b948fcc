package com.spire.pdf.packages;

/**
 * The complex form of a piece's property modifier (Prm1): bit 0 is set and the other 15 bits
 * are the index of a property group (a Pcr of the Clx). PackedCodeWord is the plain form (Prm0).
 */
public class AltBodyHandler extends Body {
    private int groupIndex;

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int value) {
        // Only the low 15 bits are kept: 0x8005 becomes 5.
        groupIndex = value & 0x7FFF;
    }

    @Override
    public int getValue() {
        // Example: group 5 gives (5 << 1) | 1 = 11. Bit 0 is always set.
        return (groupIndex << 1) | 1;
    }

    @Override
    public void setValue(int bits) {
        // Bit 0 is dropped without a check, so 11 gives group 5. The mask clears any sign bits
        // from the shift.
        groupIndex = (bits >> 1) & 0x7FFF;
    }

    @Override
    public boolean equals(Object obj) {
        AltBodyHandler other = VariantConverter.castTo(obj, AltBodyHandler.class);
        return other != null && other.getValue() == getValue();
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares getValue.
        return getValue();
    }
}
