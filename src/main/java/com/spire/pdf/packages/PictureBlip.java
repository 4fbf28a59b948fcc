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
}
