/*
 * Holds the fields of one binary header record and moves them to and from a stream. readFrom fills
 * the fields in a fixed order from a ByteStreamReader, and writeTo writes them through a
 * PdfWriter2 in the same order up to blockCount. Each variable-length byte array sits right after
 * the 16-bit length field that sizes it. On read, formatCode chooses how many trailing fields
 * exist. The arrays tags, seeds and hashes are allocated ahead of time, because both methods index
 * or iterate them directly.
 */
package com.spire.pdf.packages;

public class ArchiveHeader {
    public byte kind;
    public byte mode;
    public long totalSize;
    public int type;
    public int attributes;
    /**
     * tags is always four entries long: readFrom assigns indexes 0 to 3 in place, and writeTo
     * writes every element, so a longer array would also be written longer.
     */
    public long[] tags = new long[4];
    public long[] seeds;
    public long checksum;
    public long[] hashes;
    public int version;
    public int nameLength;
    public byte[] nameBytes;
    public int method;
    public int extraLength;
    public byte[] extraBytes;
    public int flags;
    public int listLength;
    public byte[] extraData;
    public int count;
    public int codeLength;
    public byte[] extraBlock;
    public int keyLength;
    public int blockCount;
    public byte[] tagBytes;
    public long offset;
    public long position;
    public int mark;
    public int dataLength;
    public byte[] padding;
    public long sequence;
    public long lastModified;
    public byte[] comment;
    public byte[] iv;
    public long timestamp;
    public long size;
    /**
     * This ten-byte array is only a starting value, since readFrom replaces it with the array
     * returned by readBytes(10).
     */
    public byte[] salt = new byte[10];
    public long seed;
    public long formatCode;


    /**
     * Needs seeds and hashes to be non-null, which the constructor ensures. Each byte array must
     * also be non-null whenever its length field is nonzero in the low 16 bits, or writeBytes gets
     * a null.
     */
    public void writeTo(PdfWriter2 dataStreamWriter) throws Exception {
        dataStreamWriter.writeUnsignedInt(timestamp);
        dataStreamWriter.writeUnsignedInt(seed);
        dataStreamWriter.writeUnsignedInt(formatCode);
        dataStreamWriter.writeUnsignedInt(size);
        dataStreamWriter.writeBytes(salt);
        dataStreamWriter.writeByte(kind);
        dataStreamWriter.writeByte(mode);
        dataStreamWriter.writeUnsignedInt(totalSize);
        dataStreamWriter.writeUnsignedShort(type);
        dataStreamWriter.writeUnsignedShort(attributes);

        for (long tag : tags)
            dataStreamWriter.writeUnsignedInt(tag);

        // The loop variable shadows the seed field, so this writes the two seeds entries and not
        // the field written earlier.
        for (long seed : seeds)
            dataStreamWriter.writeUnsignedInt(seed);

        dataStreamWriter.writeUnsignedInt(checksum);

        for(long hash:hashes){
            dataStreamWriter.writeUnsignedInt(hash);
        }

        dataStreamWriter.writeUnsignedShort(version);
        dataStreamWriter.writeUnsignedShort(nameLength);

        // Only the low 16 bits are tested, so a nameLength of 0x10000 counts as zero and nameBytes
        // is skipped. The same rule guards the three arrays below.
        if ((nameLength & 0xffff) != 0) dataStreamWriter.writeBytes(nameBytes);
        dataStreamWriter.writeUnsignedShort(method);
        dataStreamWriter.writeUnsignedShort(extraLength);

        if ((extraLength & 0xffff) != 0) dataStreamWriter.writeBytes(extraBytes);

        dataStreamWriter.writeUnsignedShort(flags);
        dataStreamWriter.writeUnsignedShort(listLength);

        if ((listLength & 0xffff) != 0) dataStreamWriter.writeBytes(extraData);

        dataStreamWriter.writeUnsignedShort(count);
        dataStreamWriter.writeUnsignedShort(codeLength);

        if ((codeLength & 0xffff) != 0) dataStreamWriter.writeBytes(extraBlock);

        dataStreamWriter.writeUnsignedShort(keyLength);
        dataStreamWriter.writeUnsignedShort(blockCount);


    }

    /**
     * Reads from the reader's current position, and every field depends on the ones before it
     * having been consumed. seeds and hashes must already hold arrays of at least two and four
     * entries, because the loops assign by index.
     */
    public void readFrom(ByteStreamReader dataStreamReader) throws Exception {
        timestamp = dataStreamReader.readUnsignedInt();
        seed = dataStreamReader.readUnsignedInt();
        formatCode = dataStreamReader.readUnsignedInt();
        size = dataStreamReader.readUnsignedInt();
        salt = dataStreamReader.readBytes(10);
        kind = dataStreamReader.readByteRaw();
        mode = dataStreamReader.readByteRaw();
        totalSize = dataStreamReader.readUnsignedInt();
        type = dataStreamReader.readUnsignedShort();
        attributes = dataStreamReader.readUnsignedShort();

        // The loop bounds 4, 2 and 4 are fixed, matching the array sizes set at the field
        // declaration and in the constructor.
        for (int i = 0; i < 4; i++)
            tags[i] = dataStreamReader.readUnsignedInt();

        for (int i = 0; i < 2; i++)
            seeds[i] = dataStreamReader.readUnsignedInt();

        checksum = dataStreamReader.readUnsignedInt();

        for (int i = 0; i < 4; i++)
            hashes[i] = dataStreamReader.readUnsignedInt();

        version = dataStreamReader.readUnsignedShort();
        nameLength = dataStreamReader.readUnsignedShort();
        // Each byte array is read immediately after its length field, so the reader stays aligned
        // on the next field.
        nameBytes = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(nameLength)));
        method = dataStreamReader.readUnsignedShort();
        extraLength = dataStreamReader.readUnsignedShort();
        extraBytes = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(extraLength)));
        flags = dataStreamReader.readUnsignedShort();
        listLength = dataStreamReader.readUnsignedShort();
        extraData = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(listLength)));
        count = dataStreamReader.readUnsignedShort();
        codeLength = dataStreamReader.readUnsignedShort();
        extraBlock = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(codeLength)));

        // the remaining fields are only present for other format codes
        if (((formatCode & 0xffffffffL) != 0x00010000)) {
            keyLength = dataStreamReader.readUnsignedShort();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000)) {
            blockCount = dataStreamReader.readUnsignedShort();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000)) {
            // tagBytes is sized by blockCount, so blockCount must be read first.
            tagBytes = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(blockCount)));
        }

        // The masked formatCode selects the layout. With 0x00010000, reading stops after
        // extraBlock. With 0x00020001, reading continues through keyLength, blockCount and
        // tagBytes, then skips offset through comment. Any other value, for example 0x00020002,
        // reads every field.
        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            offset = dataStreamReader.readUnsignedInt();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            position = dataStreamReader.readUnsignedInt();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            mark = dataStreamReader.readUnsignedShort();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            dataLength = dataStreamReader.readUnsignedShort();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            padding = dataStreamReader.readBytes(Base64Codec.parseInt(Integer.toString(dataLength)));
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            sequence = dataStreamReader.readUnsignedInt();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            lastModified = dataStreamReader.readUnsignedInt();
        }

        if (((formatCode & 0xffffffffL) != 0x00010000) && ((formatCode & 0xffffffffL) != 0x00020001)) {
            comment = dataStreamReader.readBytes(Base64Codec.parseInt(Long.toString(lastModified)));
        }

        // iv is read for every formatCode, after all the conditional fields.
        iv = dataStreamReader.readBytes(Base64Codec.parseInt(Long.toString(seed)));

    }

    /**
     * Allocating seeds with two entries and hashes with four lets readFrom's indexed loops and
     * writeTo's loops run on a fresh instance.
     */
    public ArchiveHeader() {
        seeds = new long[2];
        hashes = new long[4];
        version = 0;
        nameBytes = null;
        method = 0;
        extraBytes = null;
        flags = 0;
        extraData = null;
        count = 0;
        extraBlock = null;
        keyLength = 0;
        blockCount = 0;
        tagBytes = null;
        mark = 0;
        padding = null;
        comment = null;
        iv = null;
    }
}
