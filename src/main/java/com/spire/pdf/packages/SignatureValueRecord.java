package com.spire.pdf.packages;

/**
 * An ICC signature tag ('sig '): one four-byte signature after the type signature and the reserved
 * word (the colorimetric intent image state or the technology, say).
 */
public class SignatureValueRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The signature. */
    public final int value;

    public SignatureValueRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // The type signature is at offset 0, the reserved word at 4 and the signature at 8, so
        // data must hold at least offset + 12 bytes.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        this.value = PdfBoxHeader.readInt(data, offset + 8);
    }
}
