/*
 * Reads a directory of entries from a stream. A header of three shorts comes first: the first two
 * must be 0 and 1, and the third gives the entry count. Fixed-size records follow, each naming a
 * byte block by size and offset. Each block is read by seeking to its offset and then back, so the
 * next record is read from where the previous one ended.
 */
package com.spire.pdf.packages;

public class TableReader {
  private StreamBase source;
  
  public TableReader(StreamBase paramDataStream) {
    this.source = paramDataStream;
  }
  
  public IconDirectoryEntry[] readTableEntries() {
    ByteStreamReader byteReader = null;
    byteReader = new ByteStreamReader(this.source);
    try {
      short s1 = byteReader.readShort(),
        s2 = byteReader.readShort();
      if (s1 != 0 || s2 != 1)
        throw new com.spire.ms.System.Exception(ErrorMessages.getMessage("")); 
      short s3;
      // A count of zero yields an empty array with no further reads.
      IconDirectoryEntry[] arrayOfTableEntry = new IconDirectoryEntry[s3 = byteReader.readShort()];
      for (int index = 0; index < s3; index++) {
        IconDirectoryEntry tableEntry = new IconDirectoryEntry();
        tableEntry.tag0 = byteReader.readByteRaw();
        tableEntry.tag1 = byteReader.readByteRaw();
        tableEntry.tag2 = byteReader.readByteRaw();
        tableEntry.tag3 = byteReader.readByteRaw();
        tableEntry.shortA = byteReader.readShort();
        tableEntry.shortB = byteReader.readShort();
        int i = byteReader.readInt();
        int j = byteReader.readInt();
        // A negative size or offset is rejected before any allocation or seek.
        if (i < 0 || j < 0)
          throw new com.spire.ms.System.Exception(ErrorMessages.getMessage("")); 
        tableEntry.data = new byte[i];
        long l = this.source.getPosition();
        this.source.seek(j);
        StreamUtil.readFully(this.source, tableEntry.data);
        this.source.seek(l);
        // A zero in either short is filled from the block, little-endian: bytes 12 and 13 give
        // shortA, and bytes 14 and 15 give shortB, so 0x20, 0x00 gives 32. Such a block must
        // therefore hold at least 16 bytes.
        if ((tableEntry.shortA == 0 || tableEntry.shortB == 0) && tableEntry.data.length < 16)
          throw new com.spire.ms.System.Exception(ErrorMessages.getMessage("")); 
        if (tableEntry.shortA == 0)
          tableEntry.shortA = (short)((tableEntry.data[12] & 0xFF) | (tableEntry.data[13] & 0xFF) << 8); 
        if (tableEntry.shortB == 0)
          tableEntry.shortB = (short)((tableEntry.data[14] & 0xFF) | (tableEntry.data[15] & 0xFF) << 8); 
        arrayOfTableEntry[index] = tableEntry;
      } 
      return arrayOfTableEntry;
    } finally {
      if (byteReader != null)
        byteReader.dispose(); 
    } 
  }
}
