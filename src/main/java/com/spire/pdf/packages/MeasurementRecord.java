package com.spire.pdf.packages;

/**
 * An ICC measurement tag ('meas'): the standard observer, the XYZ of the measurement backing, the
 * measurement geometry, the flare (u16.16) and the standard illuminant.
 */
public class MeasurementRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The standard observer: 0 unknown, 1 CIE 1931, 2 CIE 1964. */
    public final int observer;

    /** The XYZ tristimulus values of the measurement backing. */
    public final IntTriple backing;

    /** The measurement geometry: 0 unknown, 1 0/45 or 45/0, 2 0/d or d/0. */
    public final int geometry;

    /** The measurement flare, u16.16 fixed point. */
    public final long flare;

    /** The standard illuminant. */
    public final int illuminant;

    public MeasurementRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // Offsets run from the start of the tag; bytes 0 to 3 hold the type signature.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        this.observer = PdfBoxHeader.readInt(data, offset + 8);
        // Three 4-byte values fill bytes 12 to 23, so geometry follows at 24.
        this.backing = PdfBoxHeader.readTripleLong(data, offset + 12);
        this.geometry = PdfBoxHeader.readInt(data, offset + 24);
        // Masked so the flare stays unsigned: 0x00010000 is 1.0, and a set top bit does not make
        // it negative.
        this.flare = PdfBoxHeader.readInt(data, offset + 28) & 0xFFFFFFFFL;
        this.illuminant = PdfBoxHeader.readInt(data, offset + 32);
    }
}
