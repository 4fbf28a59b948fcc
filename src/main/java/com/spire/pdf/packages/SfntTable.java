package com.spire.pdf.packages;

/// A table of a TrueType (sfnt) font file that can write itself back in the file's big-endian form.
public abstract class SfntTable {
    public abstract void write(BigEndianWriter writer);

    /// The table's bytes as write gives them.
    public byte[] toBytes() throws Exception {
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            write(new BigEndianWriter(stream));
            return stream.toByteArray();
        } finally {
            // The buffer is closed even when write throws; the bytes are taken before it closes.
            stream.close();
        }
    }
}
