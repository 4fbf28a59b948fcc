package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The lines a signature's appearance may show, as flags: the signer's name, where and when it
 * was signed, why, how to reach the signer, the certificate's distinguished name, and whether
 * each line carries its label.
 */
public enum SignInfoItem {
    /**
     * Each item holds its own bit, so any set of lines packs into one int. Labels is bit 6 (64).
     */
    Name(1),
    DistinguishedName(1 << 1),
    SignDate(1 << 2),
    Reason(1 << 3),
    LocationInfo(1 << 4),
    ContactInfo(1 << 5),
    Labels(1 << 6);

    private final int value;

    SignInfoItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** The items whose flags are set in value. */
    public static EnumSet<SignInfoItem> toEnumSet(int value) {
        EnumSet<SignInfoItem> result = EnumSet.noneOf(SignInfoItem.class);
        for (SignInfoItem item : values()) {
            // Bits outside the seven flags are ignored, and 0 gives an empty set. For example, 5
            // (1 + 4) gives Name and SignDate.
            if ((value & item.value) != 0) {
                result.add(item);
            }
        }
        return result;
    }
}
