package com.spire.pdf.packages;

/**
 * An OfficeArt BLIP record: the picture bytes with their record header, the MD4 uid of the
 * uncompressed picture and, for the extended record instances, a second uid. Subclasses know the
 * record types and instances of one picture kind and read and write their record.
 */
public abstract class BlipRecord {

    private RecordHeader header;

    /**
     * The array is stored by reference, not copied, so later changes to it show through.
     */
    private byte[] uid;

    private byte[] extraData;

    private byte[] data;

    public RecordHeader getHeader() {
        return header;
    }

    /**
     * Stored as given. It is not checked against isExtended or the data length.
     */
    public void setHeader(RecordHeader value) {
        header = value;
    }

    /** The uid (16 bytes) of the picture. */
    public byte[] getUid() {
        return uid;
    }

    public void setUid(byte[] value) {
        uid = value;
    }

    /** The second uid of an extended record instance, or null. */
    public byte[] getExtraData() {
        return extraData;
    }

    public void setExtraData(byte[] value) {
        extraData = value;
    }

    /** The picture bytes. */
    public byte[] getData() {
        return data;
    }

    /**
     * Stored as given. Nothing here keeps the header's length in step with the data.
     */
    public void setData(byte[] value) {
        data = value;
    }

    /** Whether the record instance carries a second uid. */
    public abstract boolean isExtended();

    /** Reads the record header and checks that it is one this kind reads. */
    public abstract void readHeader(ByteStreamReader reader);

    public abstract void readContent(ByteStreamReader reader);

    public abstract void writeContent(PdfWriter2 writer);
}
