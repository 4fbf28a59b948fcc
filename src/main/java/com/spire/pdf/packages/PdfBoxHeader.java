/*
 * Wraps one block of bytes taken from a SourceBlock, parsing it at construction into a
 * FileVersionHeader and a Directory and checking a few header fields against tag constants. The
 * constructor hands the raw bytes to parse, which fills header and directory; the private
 * accessors read and write header fields, buildFontTable reads directory entries by tag, and
 * writeTo emits header then directory. The rest is static byte helpers: big-endian or swapped
 * readers, little-endian int and long writers, hex formatters and a hexDump that lays bytes out in
 * rows of sixteen.
 */
package com.spire.pdf.packages;

public abstract class PdfBoxHeader
{

  /**
   * The exception is thrown and caught right here, so construction finishes with a stack trace
   * printed and every field left at its null default.
   */
  private PdfBoxHeader(){
    try {
      throw new PdfRuntimeException(SharedTemplateRegistry.lookup(""));
    } catch (PdfRuntimeException e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Field initializers run before this body whatever their place in the class, so the null
   * assignments below cannot overwrite what parse sets. source and rawData are stored first, then
   * parse fills header and directory from the same array.
   */
  public  PdfBoxHeader(SourceBlock csm) {
    source = csm.pipeline;
    rawData = csm.getData();
    parse(rawData);
  }

  private Pipeline source = null;
  private byte [] rawData = null;
  
  private FileVersionHeader header = null;
  private Directory directory = null;

  /**
   * Each tag is hashTag of a string: its US-ASCII bytes reversed and decoded as an int. These
   * values serve both as Directory keys in buildFontTable and as expected header values in parse.
   */
  public static int idTagA = hashTag("");
  public static int idTagB = hashTag("");
  public static int idTagC = hashTag("");
  public static int idTagD = hashTag("");
  public static int idTagE = hashTag("");
  public static int idTagF = hashTag(SharedTemplateRegistry.lookup(""));
  public static int idTagG = hashTag("");
  public static int idTagH = hashTag("");
  public static int idTagI = hashTag(ExceptionMessages3.getMessage(""));
  public static int idTagJ = hashTag("");
  public static int idTagK = hashTag("");
  public static int idTagL = hashTag("");
  public static int idTagM = hashTag("");
  public static int idTagN = hashTag("");
  public static int idTagO = hashTag("");
  public static int idTagP = hashTag("");
  public static int idTagQ = hashTag("");

  /**
   * Groups of small constants: zero, and powers of two from 1 to 64; several names share the same
   * value.
   */
  public static final int flagZero = 0;
  public static final int flagZeroB = 0;
  public static final int flagOneB = 1;
  public static final int flagTwo = 2;
  public static final int flagZeroC = 0;
  public static final int flagOneD = 1;
  public static final int flagTwoB = 2;
  public static final int flagFourB = 4;
  public static final int flagEightB = 8;
  public static final int flagOne = 1;
  public static final int flagTwoC = 2;
  public static final int flagFour = 4;
  public static final int flagEight = 8;
  public static final int flagSixteen = 16;
  public static final int flagThirtyTwo = 32;
  public static final int flagSixtyFour = 64;
  public static final int flagEightC = 8;
  public static final int flagOneC = 1;
  public static final int flagEightD = 8;
  public static final int flagTwoD = 2;
  public static final int flagFourC = 4;

  
  /**
   * These accessors all read or write through header, so they need parse to have run; getField13
   * maps to majorVersion, setField20 to field16, setField29 to flagsA and setField30 to flagsB.
   */
  private int getField3() {
    return header.field3;
  }
  
  private void setField3(int value) {
    header.field3 = value;
  }
  
  private int getField5() {
    return header.field5;
  }
  
  private void setField5b(int value) {
    header.field5 = value;
  }
  
  private int getField11() {
    return header.field11;
  }
  
  private void setField11(int value) {
    header.field11 = value;
  }
  
  private int getField12() {
    return header.field12;
  }
  
  private void setField12(int value) {
    header.field12 = value;
  }
  
  private int getField13() {
    return header.majorVersion;
  }
  
  private void setField13(int value) {
    header.majorVersion = value;
  }
  
  private int getField15() {
    return header.field15;
  }
  
  private void setField15(int value) {
    header.field15 = value;
  }
  
  private int getField16() {
    return header.field16;
  }
  
  private void setField20(int value) {
    header.field16 = value;
  }
  
  private int getField17() {
    return header.field17;
  }
  
  private void setField17(int value) {
    header.field17 = value;
  }
  
  private int getField18() {
    return header.field18;
  }
  
  private void setField18(int value) {
    header.field18 = value;
  }
  
  private int getField24() {
    return header.field24;
  }
  
  private void setField24(int value) {
    header.field24 = value;
  }
  
  private void setField21(PdfDateTime value) {
  	header.dateTime = value;
  }
  
  private int getField34() {
    return header.field34;
  }
  
  private void setField34(int value) {
    header.field34 = value;
  }
  
  private void setField37(IntTriple value) {
  	header.triple = value;
  }
  
  private int getFlagsA() {
    return header.flagsA;
  }
  
  private void setField29(int value) {
    header.flagsA = value;
  }
  
  private int getFlagsB() {
    return header.flagsB;
  }
  
  private void setField30(int value) {
    header.flagsB = value;
  }
  
  private int getChecksum() {
    return header.checksum;
  }
  
  private void setCheckValue(int value) {
    header.checksum = value;
  }
  
  private FileVersion getField57() {
    return header.version;
  }
  
  private void setField57(FileVersion value) {
    header.version = value;
  }
  
  /**
   * Returns the header built by parse, or null if parse never ran.
   */
  public FileVersionHeader getHeader() {
    return header;
  }
  
  public Directory getDirectory() {
    return directory;
  }
  
//
// Font Handling method.
//
  public FontTable buildFontTable()
  {
    Curve curve = null;
    Curve glyphs = null;
    Curve programExtraInfo = null;
    Curve defaults = null;
    FixedTriple bounding = null;
    FixedTriple widthsBounding = null;
    FixedTriple extraBounding = null;
    
    FontTable table = null;
    
    // A Curve under idTagB wins outright; only without it is the glyph-based path under idTagD
    // tried. If neither exists, the exception is caught locally and null is returned. An entry of
    // another type under these keys fails the cast with ClassCastException.
    if( (curve=(Curve) directory.get(idTagB)) != null )
      table = FontTable.fromCurve(curve);
    else
      if( (glyphs=(Curve) directory.get(idTagD)) != null )
      {
        // These five lookups are not null-checked here, so absent entries reach FontTable.create
        // as returned by the directory.
        programExtraInfo = (Curve) directory.get(idTagE);
        defaults = (Curve) directory.get(idTagC);

        bounding = (FixedTriple) directory.get(idTagJ);
        widthsBounding = (FixedTriple) directory.get(idTagG);
        extraBounding = (FixedTriple) directory.get(idTagA);
        table = 
              FontTable.create( glyphs, programExtraInfo, defaults,
                              bounding, widthsBounding, extraBounding);
      }
      else
        try {
          throw new HeaderException(ExceptionMessages3.getMessage(""));
        } catch (HeaderException e) {
          e.printStackTrace();
        }
    
    return table;
  }

//
// Binary Conversion Methods.
//  
  public static short readShort(byte[] bfr, int off)
  {
      // Big-endian: the first byte is the high one, and masking with 255 strips the sign extension
      // from byte to int. Bytes 0x12 0x34 give 0x1234; 0xFF 0xFE give (short) 0xFFFE, which is -2.
      // Needs off + 1 inside the array.
      int hi = (int) (bfr[off] & 255);
      hi &= 255;
      int lo = (int) (bfr[off + 1] & 255);
      
      lo &= 255;
      short v = (short) (hi << 8 | lo);
      
      return v;
  }
  
  /**
   * With swap the second byte becomes the high one, so bytes 0x12 0x34 give 0x3412; without swap
   * the result matches readShort.
   */
  public static short readShortSwap(byte[] bfr, int off, boolean swap)
  {
    int hi = (int) (bfr[off] & 255);
    hi &= 255;
    
    int lo = (int) (bfr[off + 1] & 255);
    lo &= 255;
    
    if( swap )
      return (short) (lo << 8 | hi);
    else
      return (short) (hi << 8 | lo);
  }
  
  public static int readInt(byte[] bfr, int off)
  {
    // Masking each short with 65535 undoes its sign extension before the halves are joined. Bytes
    // 00 01 80 00 give hi 1 and lo (short) 0x8000 = -32768, masked to 0x8000, so the result is
    // 0x00018000.
    int hi = (int) readShort(bfr, off);
    hi &= 65535;
    int lo = (int) readShort(bfr, off + 2);
    lo &= 65535;
    return (int) (hi << 16 | lo);
  }
  
  public static int readIntSwap(byte[] bfr, int off, boolean swap)
  {
    // With swap both the bytes in each half and the halves are reversed, giving a little-endian
    // read: bytes 01 02 03 04 give hi 0x0201, lo 0x0403 and a result of 0x04030201.
    int hi = (int) readShortSwap(bfr, off, swap);
    hi &= 65535;
    int lo = (int) readShortSwap(bfr, off + 2, swap);
    lo &= 65535;
    if( swap )
      return (int) (lo << 16 | hi);
    else
      return (int) (hi << 16 | lo);
  }
  
  public static long readLong(byte[] bfr, int off)
  {
    // Each four-byte half is masked to 32 bits so a negative low half cannot spill ones into the
    // high half; eight bytes are read big-endian.
    long hi = (long) readInt(bfr, off);
    hi &= 4294967295L;
    long lo = (long) readInt(bfr, off + 4);
    lo &= 4294967295L;
    return (long) (hi << 32 | lo);
  }
  
  /**
   * Reads twelve bytes as six consecutive big-endian shorts and passes them to PdfDateTime in the
   * order read.
   */
  public static PdfDateTime readSixShorts(byte[] bfr, int offset)
  {
    int x1 = (int) readShort(bfr, offset);
    int x2 = (int) readShort(bfr, offset +2);
    int x3 = (int) readShort(bfr, offset +4);
    int x4 = (int) readShort(bfr, offset +6);
    int x5 = (int) readShort(bfr, offset +8);
    int x6 = (int) readShort(bfr, offset +10);
    return new PdfDateTime((short) x1, (short) x2, (short) x3, 
    										   (short) x4, (short) x5, (short) x6);
  }
  
  public static String formatHex8(int i)
  {
      String s;
      
      // Each branch covers one count of hex digits (below 16 one digit, below 256 two, and so on)
      // and puts its own prefix in front; values from 0x10000000 up and negative values take the
      // last two branches with an empty prefix.
      if(i >= 0 && i < 16)
          s = new StringBuilder()
                                .insert(0, ExceptionMessages3.getMessage(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 256)
          s = new StringBuilder()
                                .insert(0, SharedTemplateRegistry.lookup(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 4096)
          s = new StringBuilder()
                                .insert(0, ExceptionMessages3.getMessage(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 65536)
          s = new StringBuilder()
                                .insert(0, SharedTemplateRegistry.lookup(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 0x100000)
          s = new StringBuilder()
                                .insert(0, ExceptionMessages3.getMessage(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 0x1000000)
          s = new StringBuilder()
                                .insert(0, SharedTemplateRegistry.lookup(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 0x10000000)
          s = new StringBuilder()
                                .insert(0, "")
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
          s = new StringBuilder()
                                .insert(0, "")
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      // Keeps only the rightmost eight characters when prefix plus digits run longer.
      if(s.length() > 8)
          s = s.substring(s.length() - 8);
      return s;
  }
  
  public static String formatHex4(short i)
  {
      String s;
      
      // Same scheme as formatHex8 for a short: one, two and three hex digits get their own prefix,
      // larger and negative values take an empty one, and the result is cut to its last four
      // characters.
      if(i >= 0 && i < 16)
          s = new StringBuilder()
                                .insert(0, ExceptionMessages3.getMessage(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 256)
          s = new StringBuilder()
                                .insert(0, SharedTemplateRegistry.lookup(""))
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
      if(i >= 0 && i < 4096)
          s = new StringBuilder()
                                .insert(0, "")
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      else
          s = new StringBuilder()
                                .insert(0, "")
                                .append(Base64Encoder3.intToRadixString(i, 16))
                                .toString();
      if(s.length() > 4)
          s = s.substring(s.length() - 4);
      return s;
  }
  
  public static String formatHexByte(byte i)
  {
      // Masking with 255 makes the value 0 to 255 whatever the byte's sign, so byte -1 is
      // formatted as the two hex digits of 255.
      String s = ((i & 255) < 0 || (i & 255) >= 16) ? "" : "";
      
      s = s + Base64Encoder3.intToRadixString((i & 255), 16);
      
      if(s.length() > 2)
          s = s.substring(s.length() - 2);
      
      return s;
  }
  
  public static String hexDump(byte[] pData)
                                                
  {
     // Rows hold sixteen bytes; each row is an eight-byte offset prefix, a hex area and a text
     // column, ended by labelText.
     int offs                 =  16;
     
     TextBuilder   S                = new TextBuilder();
     TextBuilder   PREFIX      = null;
     TextBuilder   OUTBYTES = null;
     TextBuilder   OUTTXT     = null;

     int       CHARSONLINE = offs;
     // For 40 bytes this gives two full rows and 8 left over. The trailing row is built even when
     // the remainder is zero; an empty array yields only that row with offset 0 and all padding.
     int       FULLLINES      = pData.length/CHARSONLINE;
     int       PARTLINENUM = pData.length%CHARSONLINE;
     
     int  b,byteNum          = 0;//ArrayIndex
     int  offsA,offS         = 0;
     byte[]  linenum            = new byte[8];
     byte  result[]          = null;
     
     for (offsA=0;offsA<FULLLINES;offsA++)
     {
         OUTBYTES = new TextBuilder();
         OUTTXT = new TextBuilder();

         // The prefix buffer is cleared to zero bytes each row, then the hex digits of the row
         // offset are copied into its right end, so unused positions on the left stay zero bytes.
         for (int i=0;i<8;i++)  linenum[i]=0;

         result = UsAsciiEncoding.getInstance().encode(Base64Encoder3.intToRadixString(offsA*16,16));
         for( b=0, offS=linenum.length-result.length ; b<result.length ; offS++,b++) linenum[offS] = result[b];
         PREFIX = new TextBuilder(new String(CharCodec.toChars(linenum)));

         for (offS=0;offS<CHARSONLINE;offS++)
         {
             // byteNum runs across all rows; since full rows hold sixteen bytes, its parity puts a
             // space after every second byte of a row.
             int value = pData[byteNum];
             byteNum++;

             OUTBYTES.appendString(formatHexByte((byte) value)).appendString((byteNum%2==0 ? " " : ""));

             // Letters and the characters whose difference from '$' or '_' is zero are shown as
             // themselves; any other byte gets the text appended in the else branch.
             if (Character.isLetter((char)(value&255)) 
                 || CharacterUtils.difference((char)(value&255),'$')==0
                 || CharacterUtils.difference((char)(value&255),'_')==0)
               OUTTXT.appendChar((char)(value&255));
             else
               OUTTXT.appendString("");
         }

         S.appendBuilder(PREFIX).appendString(SharedTemplateRegistry.lookup("")).appendBuilder(OUTBYTES).appendString(ExceptionMessages3.getMessage("")); 
         S.appendBuilder(OUTTXT).appendString(labelText);
     }
     
     // trailing line: remaining bytes, padded to a full row
     OUTBYTES = new TextBuilder();
     OUTTXT = new TextBuilder();

     for (int i=0;i<8;i++)  linenum[i]=0;

     // After the loop offsA equals the number of full rows, so this prefix is the offset of the
     // first leftover byte, such as 0x20 for 40 bytes.
     result = UsAsciiEncoding.getInstance().encode(Base64Encoder3.intToRadixString(offsA*16,16));
     for( b=0, offS=linenum.length-result.length ; b<result.length ; offS++,b++) linenum[offS] = result[b];
     PREFIX = new TextBuilder(UsAsciiEncoding.getInstance().decodeToString(linenum));

     for (offS=0;offS<PARTLINENUM;offS++)
     {
         int value = pData[byteNum];
         byteNum++;

         OUTBYTES.appendString(formatHexByte((byte) value)).appendString((byteNum%2==0 ? " " : ""));

         if (Character.isLetter((char)(value&255)) 
           || CharacterUtils.difference((char)(value&255),'$')==0
           || CharacterUtils.difference((char)(value&255),'_')==0)
           OUTTXT.appendChar((char)(value&255));
         else
           OUTTXT.appendString("");
     }

     // Fills the positions left empty in the trailing row, two spaces each plus a space on even
     // positions, so the hex area runs to sixteen positions.
     for (offS=PARTLINENUM;offS<16;offS++)
     {
         OUTBYTES.appendString("  ").appendString(offS%2==0 ? " " : "");
     }

     S.appendBuilder(PREFIX).appendString(SharedTemplateRegistry.lookup("")); 
     S.appendBuilder(OUTBYTES).appendString(ExceptionMessages3.getMessage("")); 
     S.appendBuilder(OUTTXT).appendString(labelText);
   
   return S.toString();
  }

  /**
   * Copies len bytes starting at offset, back to front when swap is set: offset 2 and len 3 with
   * swap read bfr[4], bfr[3], bfr[2]. The copied bytes are then turned into chars by CharCodec.
   */
  public static String readString(byte[] bfr, int offset, int len, boolean swap)
  {
      byte[] str = new byte[len];
      
      int strIndex = 0;
      int bfrIndex = swap ? offset + len - 1 : offset;
      byte bfrInc  = (byte) (swap ? -1 : 1);
                                            
      for(int i=0; i<len; i++)
      {
          str[strIndex++] = bfr[bfrIndex];
          bfrIndex += bfrInc;
      }
      
      String s = new String(CharCodec.toChars(str));
      
      return s;
  }
  
  public static int fourCharCode(String s)
  {
      // Reads the first four bytes of the string's encoding big-endian, so the string must encode
      // to at least four bytes.
      return readInt(CharCodec.toBytes(s), 0);
  }
  
  public static byte[] longToBytes(long d)
  {
      return longToBytesInto(d, new byte[8]);
  }
  
  /**
   * Writes little-endian, lowest byte first: 0x0102 gives 02 01 00 00 00 00 00 00. The arithmetic
   * shift keeps the sign, so -1 fills all eight bytes with 0xFF. A null array is replaced; a given
   * one needs eight entries. readLong reads big-endian, so it does not in general return d from
   * this output.
   */
  public static byte[] longToBytesInto(long d, byte[] b)
  {
      if( b==null ) b = new byte[8];
      
      for(int i=0; i<8; i++)
      {
          b[i] = (byte) (d & (long) 255);
          d >>= 8;
      }
      
      return b;
  }
  
  public static byte[] intToBytes(int d)
  {
      return intToBytesInto(d, new byte[4]);
  }
  
  /**
   * Little-endian like longToBytesInto, over four bytes; a null array is replaced by a new one.
   */
  public static byte[] intToBytesInto(int d, byte[] b)
  {
      if( b==null ) b = new byte[4];
      
      for(int i=0; i<4; i++)
      {
          b[i] = (byte) (d & 255);
          d >>= 8;
      }
      
      return b;
  }
  
  /**
   * Copies four raw bytes at offset into a FileVersion, signs kept.
   */
  public static FileVersion readFourBytes(byte[] data, int offset)
  {
    int x1 = data[offset];
    int x2 = data[offset + 1];
    int x3 = data[offset + 2];
    int x4 = data[offset +3];
    return new FileVersion((byte) x1, (byte) x2, (byte) x3, (byte) x4);
  }
  
  /**
   * Reads three big-endian ints at offset, offset + 4 and offset + 8, twelve bytes in all.
   */
  public static IntTriple readTripleLong(byte[] data, int offset)
  {
    int x1 = readInt(data, offset);
    int x2 = readInt(data, offset + 4);
    int x3 = readInt(data, offset + 8);
    return new IntTriple(x1, x2, x3);
  }
  
  /**
   * Reverses the ASCII bytes in place before decoding, so the int comes from the string's
   * characters in reverse order.
   */
  public static int hashTag(String arg){
    byte[] bytes = UsAsciiEncoding.getInstance().encode(arg);
    ArrayUtils3.reverseBytes(bytes);
    return ByteConverter2.decodeInt(bytes, 0);
  }
  
  /**
   * Header and directory are both built from the whole array. A checksum equal to idTagL is logged
   * at level 2 but still accepted; a header whose field5 is not idTagI, whose checksum is neither
   * idTagH nor idTagL, or whose field18 is not idTagK raises HeaderException, which is caught
   * right here, so construction goes on with the parsed objects in place.
   */
  private void parse(byte[] data)
  {
  	this.header = new FileVersionHeader(data);
    this.directory = Directory.parse(data);
    
    if( this.getChecksum() == idTagL )
      DiagnosticLog.getLogger().log( 2, 
                                     ExceptionMessages3.getMessage(""));

    if(  this.getField5() != PdfBoxHeader.idTagI
      || (  this.getChecksum() != PdfBoxHeader.idTagH && this.getChecksum() != PdfBoxHeader.idTagL )
      || (  this.getField18() != PdfBoxHeader.idTagK )
      )
      try {
        throw new HeaderException();
      } catch (HeaderException e) {
        e.printStackTrace();
      }
    
  }
  
  public void writeTo(FileStream2 os)
  {
    // Header is written before directory, each in its own try, so a failure writing the header
    // still lets the directory be written.
    try {
      getHeader().write( os );
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      getDirectory().write( os );
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Newline text that ends each hexDump row and separates the parts of toString.
   */
  private static String labelText = ConstantPool.NEW_LINE;
  
  @Override
  public String toString()
  {
    // Builds header and directory text in TMP, separated by labelText, then appends TMP indented
    // by two spaces after the opening text in S.
    StringBuilder  S = new StringBuilder(SharedTemplateRegistry.lookup(""));
    StringBuilder TMP = new StringBuilder();
    
    TextBuilder.appendObject( TextBuilder.appendLabel(TMP, labelText), header );
    TextBuilder.appendObject( TextBuilder.appendLabel(TextBuilder.appendLabel(TMP, labelText), labelText), directory );

    TextBuilder.appendLabel(S, SourceBlock.indent("  ", TMP));
    
    return TextBuilder.appendLabel(S, "").toString();
  }

}
