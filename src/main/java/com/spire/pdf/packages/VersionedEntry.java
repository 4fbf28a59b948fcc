/*
 * Reads and writes a record made of a header, a 16-byte UID, a second 16-byte block for the two
 * extended kinds, a flags table and raw data. The header's kind decides whether the second block
 * exists and the fixed byte count added to the data size stored in the header. Writing puts
 * everything out first, then seeks back to rewrite the header with that size.
 */
package com.spire.pdf.packages;

public class VersionedEntry extends BlipRecord {

    /**
     * Flags stored after the header bytes.
     */
    private short flags;

    @Override
    public void readHeader(final ByteStreamReader reader) {

        // A header that does not match is reported by printing the exception, and reading
        // continues.
        try {
            if (!AttributeMatcher.readAndMatch(createDescriptor(), reader)) {
                throw new Exception(ErrorMessages33.message(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeContent(final PdfWriter2 writer) {
        AttributeMatcher descriptor = getDescriptor();
        // getDescriptor builds a new matcher on each call, so setting the kind here affects only
        // this header.
        descriptor.setPrimaryShort(getKindCode());

        setHeader(descriptor.build());

        long headerPosition = writer.getStream().getPosition();
        getHeader().write(writer);

        if (getUid() != null) {
            writer.writeBytes(getUid());
        }

        if (getExtraData() != null) {
            writer.writeBytes(getExtraData());
        }

        try {
            AttributeNameTable.writeTable(writer, getFlags());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The position is taken after the UID, extra data and flags, so the measured span covers
        // only the data; getLength adds the fixed part.
        long afterHeaderPosition = writer.getStream().getPosition();
        writer.writeBytes(getData());

        long endPosition = writer.getStream().getPosition();
        // go back and rewrite the header now that the length is known
        writer.getStream().seek(headerPosition);
        getHeader().setTimestamp(
                endPosition - afterHeaderPosition + getLength());
        getHeader().write(writer);
        writer.getStream().seek(endPosition);

    }

    public int getLength() {
        // 0x11 is 17 and 0x21 is 33, one more than the 16 or 32 bytes of UID blocks; every kind
        // other than 0x046A and 0x06E2 gets 33.
        if (getHeader().getKind() == 0x046A
                || getHeader().getKind() == 0x06E2) {
            return 0x11;
        } else {
            return 0x21;
        }
    }

    public short getKindCode() {
        return getHeader().getKind();
    }

    public static AttributeMatcher createDescriptor() {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 0x00);
        descriptor.addPrimaryShort((short) 0x046A);
        descriptor.addPrimaryShort((short) 0x046B);
        descriptor.addPrimaryShort((short) 0x06E2);
        descriptor.addPrimaryShort((short) 0x06E3);
        descriptor.setIntValue(0xF01D);

        return descriptor;
    }

    public short getFlags() {
        return flags;
    }

    public AttributeMatcher getDescriptor() {
        return createDescriptor();
    }

    public VersionedEntry() {
        setHeader(new RecordHeader());
    }

    @Override
    public void readContent(final ByteStreamReader reader) {
        readHeader(reader);

        getHeader().read(reader);
        setUid(reader.readBytes(16));

        if (isExtended()) {
            setExtraData(reader.readBytes(16));
        }

        try {
            setFlags(AttributeNameTable.readFlags(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Data length is the stored size minus the fixed part: a size of 1017 with kind 0x046A
        // reads 1000 bytes.
        setData(reader.readBytes((int) getHeader().getTimestamp() - getLength()));

    }

    public void setFlags(short value) {
        flags = value;
    }

    @Override
    public boolean isExtended() {
        return getHeader().getKind() == 0x046B
                || getHeader().getKind() == 0x06E3;
    }

}
