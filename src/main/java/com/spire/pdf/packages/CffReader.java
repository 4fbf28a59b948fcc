/*
 * Reads CFF font data through a big-endian reader, with every seek measured from the stream
 * position at the moment this reader was built. Offset arrays are read at a width of 1 to 4 bytes,
 * chosen by an offset-size value read beforehand. Building an index passes this reader to
 * CffIndex.read, which pulls its fields through these same methods.
 */
package com.spire.pdf.packages;

public class CffReader {
    
    private BigEndianReader reader;
    /**
     * Stream position captured in the constructor; seek adds it so that offsets inside the CFF
     * data count from the start of that data.
     */
    private long baseOffset;
    
    public CffReader(BigEndianReader inputStream) {
        this.reader = inputStream;
        this.baseOffset = reader.getInputStream().getPosition();
    }
    
    public byte[] readBytes(int length) {
        return this.reader.readBytes(length);
    }
    
    public short readByte() {
        return (short) this.reader.readByte();
    }

    public int readInt() {
        // Reads two bytes as an unsigned 16-bit value, so the result lies between 0 and 65535.
        return this.reader.readUnsignedShort();
    }
    
    public short readOffSize() {
        return (short) this.reader.readByte();
    }
    
    /**
     * Reads count offsets, each offSize bytes wide; an offSize outside 1 to 4 reads no bytes and
     * leaves every entry at zero.
     */
    public int[] readOffsets(short offSize, int count) {
        int[] offsets = new int[count];
        for (int i = 0; i < offsets.length; i++) {
            switch (offSize) {
                case 1:
                    for(;;) {
                        offsets[i] = this.reader.readByte();
                        break;
                    }
                    break;
                case 2:
                    offsets[i] = this.reader.readUnsignedShort();
                    break;
                case 3:
                    offsets[i] = (int)this.reader.readInt24();
                    break;
                case 4:
                    offsets[i] = (int)this.reader.readUnsignedInt();
                    break;
            }
        }
        return offsets;
    }
    

    public CffIndex buildIndex() {
        return CffIndex.read(this);
    }
    

    /**
     * With baseOffset 100, seek(20) moves the stream to absolute position 120.
     */
    public void seek(int pos) {
        this.reader.getInputStream().seek(baseOffset + pos);
    }

    public StreamBase getInputStream() {
        return reader.getInputStream();
    }
    
}
