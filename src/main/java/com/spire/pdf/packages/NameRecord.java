/*
 * Abstract base for a font name record that stores platform and encoding IDs and a character set.
 * Subclasses supply write, and toBytes runs it into an in-memory big-endian stream and returns the
 * bytes.
 */
package com.spire.pdf.packages;

public abstract class NameRecord {
  private int platformId;
  private int encodingId;
  public int getEncodingId() {
    return this.encodingId;
  }
  private UsedCharSet charset;
  public byte[] toBytes() throws Exception {
    byte[] streamBytes = null;
    ByteBuffer2 stream = new ByteBuffer2();
    
    try {
      BigEndianWriter writer = new BigEndianWriter(stream);
      write(writer);
      streamBytes = stream.toByteArray();
    } finally {
      if (stream != null) {
        stream.close();
      }
    } 
    return streamBytes;
  }
  
  public NameRecord(int platformId, int encodingId, UsedCharSet charset) {
    this.platformId = platformId;
    this.encodingId = encodingId;
    this.charset = charset;
  }

  public abstract void write(BigEndianWriter paramBigEndianWriter);
  
  public UsedCharSet getContent() {
    return this.charset;
  }

  public int getPlatformId() {
    return this.platformId;
  }
}
