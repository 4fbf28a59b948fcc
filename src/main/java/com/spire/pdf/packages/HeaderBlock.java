/*
 * Holds a version number and serializes it as an 8-byte block: a constant 32-bit tag at offset 0,
 * then the version as an unsigned 32-bit value at offset 4.
 */
package com.spire.pdf.packages;

public class HeaderBlock extends BaseHeader {
    private int version;

    @Override
    public byte[] toBytes() {
        byte[] data = new byte[8];
        // constant tag followed by the version
        BinaryCodec2.writeUnsignedInt(1732332865L, data, 0);
        // The version passes through VariantConverter.toUnsignedLong before it is written.
        BinaryCodec2.writeUnsignedInt(VariantConverter.toUnsignedLong(this.version, 9), data, 4);
        return data;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The copy carries only the version, the single field that CloneTo transfers.
     */
    public HeaderBlock Clone() {
        HeaderBlock copy = new HeaderBlock();
        CloneTo(copy);
        return copy;
    }

    public void CloneTo(HeaderBlock dest) {
        dest.version = this.version;
    }
}
