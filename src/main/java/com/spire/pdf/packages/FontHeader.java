/*
 * Parses a fixed 34-byte binary header from a byte array and keeps the remaining bytes as payload.
 * The constructor reads nine fields in sequence: eight four-byte values and one two-byte flags
 * field. isValid then compares the fields with fixed constants and checks the declared data length
 * against the actual payload size.
 */
package com.spire.pdf.packages;

public class FontHeader {
    public static boolean hasMagic(byte[] bytes) {
        // Arrays of four or fewer bytes return false without reading anything.
        if(bytes.length > 4) {
            long magic = BinaryCodec.readLong(bytes, 0);
            return magic == MAGIC; 
        } else {
            return false;
        }
    }
    
    public boolean isValid() {
        if(magic != MAGIC) return false;
        if(version != VERSION) return false;
        if(revision != REVISION) return false;
        if(reserved != RESERVED) return false;
        if(dataLength > MAX_DATA) return false;
        // The declared length must equal the payload size exactly. For example, a 134-byte array
        // with a dataLength of 100 is valid, but a dataLength of 99 is not.
        if(dataLength != payload.length) return false;
        return true;
    }
    
    public FontHeader(byte[] data) {
        if(data.length < HEADER_SIZE) 
            throw new ParseException4(ValidationMessages.lookup(""));
        int offset = 0;
        magic = BinaryCodec.readLong(data, offset); offset += 4;
        version = BinaryCodec.readLong(data, offset); offset += 4;
        revision = BinaryCodec.readLong(data, offset); offset += 4;
        flags = BinaryCodec.readUnsignedShort(data, offset); offset += 2;
        reserved = BinaryCodec.readLong(data, offset); offset += 4;
        this.offset = BinaryCodec.readLong(data, offset); offset += 4;
        dataLength = BinaryCodec.readLong(data, offset); offset += 4;
        tableChecksum = BinaryCodec.readLong(data, offset); offset += 4;
        headerChecksum = BinaryCodec.readLong(data, offset); offset += 4;
        
        // The assert runs only when assertions are enabled, so it guards only the sum of the field
        // widths.
        assert(offset == HEADER_SIZE);
        int len = data.length - offset;
        payload = new byte[len];
        System.arraycopy(data, offset, payload, 0, len);
    }
    
    private static final long MAGIC = 1128680791L;
    /**
     * The header size must equal 8 × 4 + 2 bytes, matching the reads in the constructor.
     */
    private static final int HEADER_SIZE = 34;
    private static final long VERSION = 1L;
    private static final long REVISION = 0x10000;
    private static final long RESERVED = 0L;
    private static final long MAX_DATA = 8192L;
    private final long magic;
    private final long version;
    private final long revision;
    public final int flags;
    private final long reserved;
    public final long offset;
    public final long dataLength;
    public final long tableChecksum;
    public final long headerChecksum;    
    public final byte[] payload;
}
