/*
 * Parses a fixed 84-byte binary record into fields named by byte offset, and uses bitAt and bitsOf
 * to split its packed 16-bit words into single flags and bit ranges. Parsing works in one
 * direction only: writeContent throws, so the setters change only the values held in memory. Some
 * getters and setters expose certain integers as document statistics. A validity flag sits
 * alongside them but is not parsed.
 */
package com.spire.pdf.packages;

public class GlyphHeader extends BinaryRecord {

 // Field names give the byte offset of each value in the record; packed words also give the bit positions.
 private int ushortAt10;
 private boolean word54Bit11;

 private int intAt64;
 private boolean word8Bit2;
 private byte[] bytesAt24;
 private int intAt78;
 private int intAt42;
 private int ushortAt16;
 private boolean word8Bit9;
 private boolean word6Bit15;
 private byte[] bytesAt20;
 private byte[] bytesAt28;
 private int intAt48;
 private short word52Bits0To1;
 private boolean word0Bit2;
 private int word2Bits2To15;
 private boolean word4Bit10;
 private boolean word54Bit15;
 private boolean word4Bit8;
 private boolean word4Bit14;
 private boolean word6Bit0;
 private int intAt34;
 private boolean word6Bit3;
 private int word82Bits3To11;
 private boolean word8Bit8;
 private boolean word6Bit2;
 private boolean word6Bit9;
 private boolean word82Bit15;
 private int intAt70;
 private boolean word8Bit6;
 private short word2Bits0To1;
 private short word54Bits2To5;
 private boolean word8Bit0;
 private boolean word6Bit14;
 private int word52Bits2To15;
 private int ushortAt14;
 private boolean word8Bit11;
 private boolean word6Bit10;
 private int intAt38;
 private short word54Bits6To9;
 private boolean word82Bit14;
 private int word82Bits0To2;
 private boolean word4Bit11;
 private int intAt56;
 private int intAt60;
 private boolean word8Bit10;
 private int intAt74;
 private int word82Bits12To13;
 private boolean word4Bit12;
 private boolean word8Bit5;
 private boolean word8Bit7;
 private boolean word54Bit12;
 private boolean word6Bit1;
 private boolean word4Bit13;
 private short shortAt46;
 private boolean word54Bit10;
 private boolean word8Bit1;
 private short word54Bits0To1;
 private boolean word0Bit1;
 private boolean word0Bit0;
 private short word0Bits5To6;
 private boolean word6Bit7;
 private boolean word4Bit9;
 private boolean word8Bit4;
 private boolean word8Bit3;
 private boolean word6Bit4;
 private boolean word4Bit0;
 private boolean word6Bit11;
 private boolean word4Bit15;
 private short shortAt32;
 private boolean word6Bit5;
 private boolean word6Bit8;
 private short word0Bits3To4;
 private short shortAt68;

public GlyphHeader(){}

@Override
public void readContent(ByteStreamReader reader) {

         // Each packed word is read unsigned and masked to 16 bits before any bits are taken from
         // it. Bits that have no field here are read and ignored.
         long field=reader.readUnsignedShort()&0xFFFF;

         word0Bit0 = bitAt(field, 0);
         word0Bit1 = bitAt(field, 1);
         word0Bit2 = bitAt(field, 2);


         // bitsOf(field, 3, 2) keeps bits 3 and 4, so a word of 0x0018 gives 3.
         word0Bits3To4 = (short) bitsOf(field, 3, 2);
         word0Bits5To6 = (short) bitsOf(field, 5, 2);

         field = reader.readUnsignedShort()&0xFFFF;

         word2Bits0To1 = (short) bitsOf(field, 0, 2);
         // Takes the upper fourteen bits, so a word of 0xABCD yields 0x2AF3.
         word2Bits2To15 = (int) bitsOf(field, 2, 14);

         field = reader.readUnsignedShort()&0xFFFF;

         // Bits 1 to 7 of this word are not kept.
         word4Bit0 = bitAt(field, 0);

         word4Bit8 = bitAt(field, 8);
         word4Bit9 = bitAt(field, 9);
         word4Bit10 = bitAt(field, 10);
         word4Bit11 = bitAt(field, 11);
         word4Bit12 = bitAt(field, 12);
        word4Bit13 = bitAt(field, 13);
         word4Bit14 = bitAt(field, 14);
         word4Bit15 = bitAt(field, 15);

         field = reader.readUnsignedShort()&0xFFFF;

         word6Bit0 = bitAt(field, 0);
         word6Bit1 = bitAt(field, 1);
         word6Bit2 = bitAt(field, 2);
         word6Bit3 = bitAt(field, 3);
         word6Bit4 = bitAt(field, 4);
         word6Bit5 = bitAt(field, 5);
         // Bits 6, 12 and 13 of this word are not kept.
         word6Bit7 = bitAt(field, 7);
         word6Bit8 = bitAt(field, 8);
         word6Bit9 = bitAt(field, 9);
         word6Bit10 = bitAt(field, 10);
         word6Bit11 = bitAt(field, 11);
         word6Bit14 = bitAt(field, 14);
         word6Bit15 = bitAt(field, 15);

         field = reader.readUnsignedShort()&0xFFFF;

         word8Bit0 = bitAt(field, 0);
         word8Bit1 = bitAt(field, 1);
         word8Bit2 = bitAt(field, 2);
         word8Bit3 = bitAt(field, 3);
         word8Bit4 = bitAt(field, 4);
         word8Bit5 = bitAt(field, 5);
         word8Bit6 = bitAt(field, 6);
         word8Bit7 = bitAt(field, 7);
         word8Bit8 = bitAt(field, 8);
         word8Bit9 = bitAt(field, 9);
         word8Bit10 = bitAt(field, 10);
         word8Bit11 = bitAt(field, 11);

         // The words at offsets 12 and 18 are read only to advance the stream, which keeps the
         // later fields at their named offsets.
         ushortAt10 = reader.readUnsignedShort();
         reader.readUnsignedShort();
         ushortAt14 = reader.readUnsignedShort();
         ushortAt16 = reader.readUnsignedShort();
         reader.readUnsignedShort();

         // Three raw four-byte blocks at offsets 20, 24 and 28 are stored as returned by the
         // reader.
         bytesAt20 = reader.readBytes(4);
         bytesAt24 = reader.readBytes(4);
         bytesAt28 = reader.readBytes(4);

         // From here, signed readShort and readInt calls fill offsets 32 to 51 at two and four
         // bytes each.
         shortAt32 = reader.readShort();
         intAt34 = reader.readInt();
         intAt38 = reader.readInt();

         intAt42 = reader.readInt();

         shortAt46 = reader.readShort();
         intAt48 = reader.readInt();

         field = reader.readUnsignedShort()&0xFFFF;

         word52Bits0To1 = (short) bitsOf(field, 0, 2);
         word52Bits2To15 = (int) bitsOf(field, 2, 14);

         field = reader.readUnsignedShort()&0xFFFF;

         word54Bits0To1 = (short) bitsOf(field, 0, 2);
         word54Bits2To5 = (short) bitsOf(field, 2, 4);
         word54Bits6To9 = (short) bitsOf(field, 6, 4);

         // Bits 13 and 14 of this word are not kept.
         word54Bit10 = bitAt(field, 10);
         word54Bit11 = bitAt(field, 11);
         word54Bit12 = bitAt(field, 12);

         word54Bit15 = bitAt(field, 15);

         intAt56 = reader.readInt();
         intAt60 = reader.readInt();
         intAt64 = reader.readInt();
         shortAt68 = reader.readShort();
         intAt70 = reader.readInt();
         intAt74 = reader.readInt();

         // The final word at offset 82 ends the record at 84 bytes.
         intAt78 = reader.readInt();

         field = reader.readUnsignedShort()&0xFFFF;

         word82Bits0To2 = (short) bitsOf(field, 0, 3);
         // Nine bits fit in a short, so the casts before storing into the int fields lose nothing;
         // the largest possible value is 511.
         word82Bits3To11 = (short) bitsOf(field, 3, 9);
         word82Bits12To13 = (short) bitsOf(field, 12, 2);

         word82Bit14 = bitAt(field, 14);
         word82Bit15 = bitAt(field, 15);
     }

 /**
  * The int shift takes i modulo 32, so only positions 0 to 31 are meaningful, and readContent uses
  * only 0 to 15. Example: bitAt(0x0005, 2) is true and bitAt(0x0005, 1) is false.
  */
 public static boolean bitAt(long number, int i) {
        long lived = number & 0xffffffffL;
        long mask = 1 << i ;

        if((lived & mask) != 0){
            return true;
         }
        else{
            return false;
         }
 }

 /**
  * Returns width bits starting at bit idx, shifted down to bit 0. The mask comes from an int
  * shift, so width must be at most 31.
  */
 public static long bitsOf(long number, int idx, int width) {
        long live = number & 0xffffffffL;
        long result = (live >> idx) & ((1 << width) - 1);

        return result;
 }

 @Override
 public void writeContent(PdfWriter2 writer) {
     // Any attempt to write this record fails here, so stored data of this type can only be read.
     throw new UnsupportedOperationException();
 }

/**
 * These accessors reach the statistics fields, and setting them affects only this object because
 * writeContent cannot emit it.
 */
public int getIntAt56(){
    return this.intAt56;
}
 public void setIntAt56(int number){
    this.intAt56 =  number;
 }
 public int getIntAt38(){
    return this.intAt38;
}
 public void setIntAt38(int number){
    this.intAt38 =  number;
 }
 public int getIntAt48(){
    return this.intAt48;
}
 public void setIntAt48(int number){
    this.intAt48=  number;
 }
 public int getIntAt42(){
    return this.intAt42;
}
 public void setIntAt42(int number){
    this.intAt42=  number;
 }
 public short getShortAt46(){
    return this.shortAt46;
}
 public void setShortAt46(short field){
    this.shortAt46 = field;
 }

 // Document statistics held in the record: words at offset 38, characters at 42,
 // pages at 46, paragraphs at 48 and lines at 56.
 public int getWords(){
    return this.intAt38;
 }
 public int getCharacters(){
    return this.intAt42;
 }
 public int getPages(){
    // The page count comes from a short widened to int, so a stored value above 32767 reads as
    // negative.
    return this.shortAt46;
 }
 public int getParagraphs(){
    return this.intAt48;
 }
 public int getLines(){
    return this.intAt56;
 }

 /**
  * This flag is not part of the parsed bytes. readContent never sets it, so it stays false until
  * setValid is called.
  */
 private boolean statisticsValid;
 // What a writer records: pages, whether the counts are current, words, characters and paragraphs.
 public void setCount(short number){
    this.shortAt46 = number;
 }
 public void setValid(boolean value){
    this.statisticsValid = value;
 }
 public boolean isValid(){
    return this.statisticsValid;
 }
 /**
  * setSize, setOffset and setCapacity store the word, character and paragraph counts in the same
  * fields that setIntAt38, setIntAt42 and setIntAt48 write.
  */
 public void setSize(int number){
    this.intAt38 = number;
 }
 public void setOffset(int number){
    this.intAt42 = number;
 }
 public void setCapacity(int number){
    this.intAt48 = number;
 }
}
