package com.spire.pdf.packages;

/**
 * The OfficeArt file BLIP store entry (record type 0xF007, version 2): the picture's type for
 * Windows and for the Mac, its uid, tag, size in bytes, reference count and offset in the delay
 * stream, and the picture record itself when it is stored in the entry (the next record).
 */
public class PictureBlip {

    private ImageType2 blipType = ImageType2.UNKNOWN;

    private ImageType2 macBlipType = ImageType2.UNKNOWN;

    private byte[] uid;

    private int tag;

    private long size;

    private long refCount;

    private long offset;

    private byte[] data;

    private PdfTypedObjectReader next;

    /**
     * Version 2 and record type 0xF007: readContent requires them, and writeContent builds its
     * header from them.
     */
    public static AttributeMatcher createDefault() {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 2);
        descriptor.setIntValue(0xF007);
        return descriptor;
    }

    /** The picture type for Windows. */
    public ImageType2 getBlipType() {
        return blipType;
    }

    public void setBlipType(ImageType2 value) {
        blipType = value;
    }

    /** The picture type for the Mac. */
    public ImageType2 getMacBlipType() {
        return macBlipType;
    }

    public void setMacBlipType(ImageType2 value) {
        macBlipType = value;
    }

    /** The uid (16 bytes) of the picture. */
    public byte[] getUid() {
        return uid;
    }

    public void setUid(byte[] value) {
        uid = value;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int value) {
        tag = value;
    }

    /** The size of the picture record, in bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    /** How many shapes use the picture. */
    public long getRefCount() {
        return refCount;
    }

    public void setRefCount(long value) {
        refCount = value;
    }

    /** Where the picture record stands in the delay stream, or 0 when the entry holds it. */
    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        offset = value;
    }

    /** The picture bytes to write. */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    /** The record that follows the entry: the picture record, when the entry holds it. */
    public PdfTypedObjectReader getNext() {
        return next;
    }

    public void setNext(PdfTypedObjectReader value) {
        next = value;
    }

    /**
     * Writes the entry (header, the 36 fixed bytes, no name) and, when the record that follows
     * is a picture record, that record inside it. The record instance is the Windows type.
     */
    public void writeContent(PdfWriter2 writer) {
        RecordHeader header = createDefault().build();
        // The record instance carries the Windows type code, not the Mac one.
        header.setKind((short) toBlipCode(blipType));
        // Remembered so the header can be written again once the record length is known.
        long start = writer.getStream().getPosition();
        header.write(writer);
        writer.writeByte(toBlipCode(blipType));
        writer.writeByte(toBlipCode(macBlipType));
        // A missing uid writes 16 zero bytes, so the fixed part keeps its size.
        writer.writeBytes(uid != null ? uid : new byte[16]);
        writer.writeUnsignedShort(tag);
        PrimitiveIO.writeLong(writer, size);
        PrimitiveIO.writeLong(writer, refCount);
        PrimitiveIO.writeLong(writer, offset);
        // unused1, cbName (no name), unused2, unused3
        writer.writeByte(0);
        writer.writeByte(0);
        writer.writeByte(0);
        writer.writeByte(0);
        // Only a BlipRecord is written inside the entry; any other next record is left out.
        if (next != null && next.getValue() instanceof BlipRecord) {
            ((BlipRecord) next.getValue()).writeContent(writer);
        }
        long end = writer.getStream().getPosition();
        // Rewrite the header once the record length is known
        writer.getStream().seek(start);
        // The stored length leaves out the 8-byte header itself.
        header.setTimestamp(end - start - 8L);
        header.write(writer);
        // Returns to the end so that later writes follow the entry, not the header.
        writer.getStream().seek(end);
    }

    /**
     * Reads the entry; a picture record stored inside it (after the name) becomes the next record.
     */
    public void readContent(ByteStreamReader reader) {
        // Fails when the version and record type differ from those of the default descriptor.
        if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        RecordHeader header = new RecordHeader();
        header.read(reader);
        // The end comes from the header's length, so whatever is left unread is skipped by the
        // final seek.
        long end = reader.getSource().getPosition() + header.getTimestamp();
        blipType = fromBlipCode(reader.readByte() & 0xFF);
        macBlipType = fromBlipCode(reader.readByte() & 0xFF);
        uid = reader.readBytes(16);
        tag = reader.readUnsignedShort();
        size = PrimitiveIO.readLong(reader);
        refCount = PrimitiveIO.readLong(reader);
        offset = PrimitiveIO.readLong(reader);
        reader.readByte();
        // The name itself is skipped, not kept.
        int nameLength = reader.readByte() & 0xFF;
        reader.readByte();
        reader.readByte();
        reader.getSource().setPosition(reader.getSource().getPosition() + nameLength);
        // Looks for a picture record only when a full 8-byte header still fits before the end.
        if (reader.getSource().getPosition() + 8L <= end) {
            RecordHeader child = new RecordHeader();
            child.read(reader);
            // Rewinds so that the record's own readContent reads its header again.
            reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
            next = new PdfTypedObjectReader();
            // The record type is picked from the child header; only a BlipRecord is read here.
            next.applyType(child.getIndex());
            if (next.getValue() instanceof BlipRecord) {
                ((BlipRecord) next.getValue()).readContent(reader);
            }
        }
        // Whatever the picture record consumed, reading resumes exactly at the end of the entry.
        reader.getSource().setPosition(end);
    }

    // The MSOBLIPTYPE codes of [MS-ODRAW] 2.4.1 for the picture types that have one; a JPEG
    // entry is written for DEFAULT, the type ImagePdfConverter gives its JPEG picture record.
    private static int toBlipCode(ImageType2 type) {
        // Null writes 0, the same code as NONE.
        if (type == null) {
            return 0;
        }
        switch (type) {
            case NONE:
                return 0;
            case EMF:
                return 2;
            case WMF:
                return 3;
            // DEFAULT, JPEG and JPG all write 5, and 5 reads back as JPEG, so DEFAULT does not
            // survive a round trip.
            case DEFAULT:
            case JPEG:
            case JPG:
                return 5;
            case PNG:
                return 6;
            case DIB:
                return 7;
            case TIFF:
                return 0x11;
            // Types without a code write 1, which fromBlipCode reads back as UNKNOWN.
            default:
                return 1;
        }
    }

    private static ImageType2 fromBlipCode(int code) {
        switch (code) {
            case 0:
                return ImageType2.NONE;
            case 2:
                return ImageType2.EMF;
            case 3:
                return ImageType2.WMF;
            case 5:
            // 0x12 also reads as JPEG, so it is written back as 5.
            case 0x12:
                return ImageType2.JPEG;
            case 6:
                return ImageType2.PNG;
            case 7:
                return ImageType2.DIB;
            case 0x11:
                return ImageType2.TIFF;
            default:
                return ImageType2.UNKNOWN;
        }
    }
}
