package com.spire.pdf.packages;

/**
 * An ICC curve tag ('curv'): a count and that many 16-bit entries. No entry is the identity, one
 * entry is a gamma (u8.8 fixed point), more entries sample a curve over [0, 1] (entries / 65536).
 */
public class Curve extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The number of entries. */
    public final int entryCount;

    private final int[] entries;

    /** Gets the value of a sampled entry: the entry divided by 65536. */
    public static double toValue(int entry) {
        // 32768 gives 0.5; 65535 gives just under 1.
        return entry / 65536.0;
    }

    /** Gets the gamma of a single-entry curve: the entry as u8.8 fixed point. */
    public static double toGamma(int entry) {
        // 461 (0x01CD) gives a gamma of about 1.8.
        return entry / 256.0;
    }

    public Curve(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // Offsets are from the tag start: signature at 0, reserved at 4, count at 8, entries from
        // 12.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        this.entryCount = PdfBoxHeader.readInt(data, offset + 8);
        // A negative count throws NegativeArraySizeException here.
        this.entries = new int[entryCount];
        for (int i = 0; i < entryCount; ++i) {
            // & 0xFFFF reads the entry unsigned, so 0xFFFF gives 65535 and not -1.
            entries[i] = PdfBoxHeader.readShort(data, offset + 12 + 2 * i) & 0xFFFF;
        }
    }

    /** Gets the i-th entry, 0 to 65535. */
    public int getEntry(int i) {
        return entries[i];
    }
}
