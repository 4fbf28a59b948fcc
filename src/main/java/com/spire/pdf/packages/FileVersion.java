/*
 * Holds a four-byte version record: major, minor and two reserved bytes. write emits the bytes in
 * that order, matching SIZE_IN_BYTES.
 */
package com.spire.pdf.packages;


public class FileVersion {
   public byte major;
   public byte minor;
   private byte reserved1;
   private byte reserved2;
   public static int SIZE_IN_BYTES = 4;

   @Override
   public String toString() {
      // Major and minor are masked with 255 so they print unsigned; for example, a byte of -1
      // prints as 255.
      return StringPool.decodeString("") + (this.major & 255) + "" + (this.minor & 255);
   }

   public void write(FileStream2 raf) throws Exception {
      raf.writeByte(this.major);
      raf.writeByte(this.minor);
      raf.writeByte(this.reserved1);
      raf.writeByte(this.reserved2);
   }

   public FileVersion(byte major, byte minor, byte reserved1, byte reserved2) {
      this.major = major;
      this.minor = minor;
      this.reserved1 = reserved1;
      this.reserved2 = reserved2;
   }
}
