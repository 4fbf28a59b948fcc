/*
 * Parses one signature record into tag, version and size integers followed by a payload, and
 * prints the payload as US-ASCII text in toString.
 */
package com.spire.pdf.packages;

// Hidden-string holder: xorScramble is a stand-in that returns the empty string.

public class DataRecord extends SignatureRecord {
    public int version;
    public int size;
    public int tag;
    public byte[] payload;

    @Override
    public String toString() {
        return new StringBuilder().insert(0, "[").append(super.toString())
                .append(ResourceStrings.decode("")).append(UsAsciiEncoding.getInstance().decodeToString(this.payload))
                .append(PemReader.unscrambleString("")).toString();
    }

    /**
     * Layout from offset: tag at +0, version at +4, size at +8, then a payload of size-1 bytes
     * from +12; for example, size 5 copies 4 bytes.
     */
    public DataRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);

        int index = offset;
        offset += 4;
        this.tag = PdfBoxHeader.readInt(data, index);

        int versionOffset = offset;
        offset += 4;
        this.version = PdfBoxHeader.readInt(data, versionOffset);

        this.size = PdfBoxHeader.readInt(data, offset);
        offset += 4;
        // Rejects a size below 1 or a payload running past the array; the check subtracts rather
        // than adding offset and size, so it cannot overflow.
        if (this.size < 1 || offset > data.length || this.size - 1 > data.length - offset) {
            throw new IllegalArgumentException("Invalid record size.");
        }
        this.payload = new byte[this.size - 1];
        System.arraycopy(data, offset, this.payload, 0, this.size - 1);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorScramble(String s) {
        return "";
    }
}
