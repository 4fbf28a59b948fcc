/*
 * Holds the header fields of a font record (data size, flags, table settings, font metrics, a bit
 * block of character ranges, and UTF-16 family and style names) and moves them to and from a byte
 * stream. readContent fills the fields from a ByteStreamReader in a fixed order, and writeContent
 * sends them to a PdfWriter2 in a similar order, starting with the length that getHeaderSize
 * computes. The range block can be built from sample text with addUnicodeRanges, or copied from
 * the tag and seed values of an ArchiveHeader. The ArchiveHeader constructor also derives the
 * metrics layout from the header's salt bytes. The table settings, metrics and range array are
 * handed out by reference through the getters, so a change made through a getter shows up in the
 * next write.
 */
package com.spire.pdf.packages;

/**
 * Plugs into StreamContent through the readContent and writeContent overrides, which carry all of
 * the stream work; everything else only prepares fields for them.
 */
public class EotFontHeader extends StreamContent
{
  /**
   * Zero for a plain new header, 400 after createRegular, and the low 32 bits of totalSize after
   * the ArchiveHeader constructor.
   */
  private int dataSize;
  /**
   * Starts at 1 in both constructors and goes to the stream as a single byte.
   */
  private byte flags;
  /**
   * Created from TableSettings.createDefault and then filled in place by readWith, so the same
   * instance is kept across reads and is shared with getEotInfo callers.
   */
  private TableSettings eotInfo;
  /**
   * Never reassigned; readContent and the ArchiveHeader constructor both update this one instance
   * instead of replacing it.
   */
  private FontMetrics3 fontMetrics = new FontMetrics3();
  /**
   * Null until addUnicodeRanges, setUnicodeRange, readContent or the ArchiveHeader constructor
   * supplies it. writeContent indexes its first eight bytes, so it must hold at least eight bytes
   * before a write.
   */
  private byte[] unicodeRange;
  /**
   * Empty by default. It is always written, with a trailing zero unit, and its size is always
   * counted in getHeaderSize.
   */
  private String familyName;
  /**
   * An empty value means there is no style: getHeaderSize adds nothing for it, writeContent skips
   * it and writes 0 in the style field.
   */
  private String styleName;

  public EotFontHeader()
  {
    this.flags = 1;
    this.eotInfo = TableSettings.createDefault();
    this.unicodeRange = null;
    this.familyName = "";
    this.styleName = "";
  }

  /**
   * Returns the stored array itself, so setting bits through it changes what writeContent emits.
   */
  public byte[] getUnicodeRange()
  {
    return this.unicodeRange;
  }

  public void setUnicodeRange(byte[] value) {
    this.unicodeRange = value;
  }

  public int getDataSize() {
    return this.dataSize; } 
  public void setDataSize(int value) { this.dataSize = value; } 
  public byte getFlags() {
    return this.flags; } 
  public void setFlags(byte value) { this.flags = value; } 
  public String getFamilyName() {
    return this.familyName; } 
  public void setFamilyName(String value) { this.familyName = value; } 
  public String getStyleName() {
    return this.styleName; } 
  public void setStyleName(String value) { this.styleName = value; } 
  public TableSettings getEotInfo() {
    return this.eotInfo;
  }
  public FontMetrics3 getFontMetrics() {
    return this.fontMetrics;
  }

  /**
   * Adds a 39-byte fixed part, two bytes per family-name char plus a two-byte terminator, and the
   * style name counted the same way only when it is non-empty. Example: family "Arial" with no
   * style gives 39 + 10 + 2 = 51, and adding style "Bold" gives 51 + 8 + 2 = 61. The cast to short
   * wraps totals above 32767.
   */
  public short getHeaderSize() {
    return (short)(39 + getFamilyName().length() * 2 + 2 + (getStyleName().length() == 0 ? 0 : getStyleName().length() * 2 + 2));
  }

  /**
   * Only the data size changes from the defaults. The range block stays null, so setUnicodeRange
   * or addUnicodeRanges must run before writeContent can index it.
   */
  public static EotFontHeader createRegular()
  {
    EotFontHeader result = new EotFontHeader();

    result.setDataSize(400);
    return result;
  }

  /**
   * Reads in this order: one skipped byte, metrics, data size, flags, style indicator, table
   * settings, 24 range bytes, family name, then the style name only if the indicator is non-zero.
   */
  @Override
  public void readContent(ByteStreamReader reader)
  {
    // The first byte is read and discarded; nothing is kept from it.
    reader.readByteRaw();

    getFontMetrics().readWith(reader);
    // A failed read prints its stack trace and reading carries on, so dataSize keeps its earlier
    // value and the following fields are read from wherever the stream now stands.
    try
    {
      setDataSize(PrimitiveIO.readUInt16(reader));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    setFlags((byte)PrimitiveIO.readByte(reader));
    // Zero means no style name follows; it also stays zero if the read below fails, which skips
    // the style name.
    int stylePresent = 0;
    try
    {
      stylePresent = PrimitiveIO.readByte(reader);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    getEotInfo().readWith(reader);
    // Always takes exactly 24 bytes, the same size as the zeroed block that addUnicodeRanges
    // creates.
    setUnicodeRange(reader.readBytes(24));

    try
    {
      setFamilyName(readString(reader));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // When the indicator is zero, styleName is left as it was, which is "" on a new header.
    if (stylePresent != 0)
    {
      try
      {
        setStyleName(readString(reader));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  // Reads UTF-16 code units up to a terminating zero.
  private String readString(ByteStreamReader reader) throws Exception
  {
    String result = "";
    int c;
    // The cast to char keeps the low 16 bits before the zero test. The zero unit is consumed but
    // not appended, so the stream ends just past the terminator. Example: units 65, 66, 0 give
    // "AB"; a leading zero unit gives "".
    while ((c = (char)PrimitiveIO.readUInt16(reader)) != 0)
      result = StringHelper.appendChar(result, (char)c);

    return result;
  }

  /**
   * Writes the header size as a short first, then metrics, data size as a 32-bit int, flags byte,
   * style indicator short, table settings, the range block, and the zero-terminated names.
   */
  @Override
  public void writeContent(PdfWriter2 writer)
  {
    try
    {
      // The size is computed from the current names, so both names must be set before the write
      // starts.
      PrimitiveIO.writeShort(writer, getHeaderSize());
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    getFontMetrics().writeWith(writer);

    try
    {
      PrimitiveIO.writeInt(writer, getDataSize());
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    writer.writeByte(getFlags());

    int i = 0;

    try
    {
      // Writes 0 when the style name is null or empty, otherwise the family name length plus one.
      // Example: family "Arial" with any style writes 6.
      PrimitiveIO.writeShort(writer, (short)((getStyleName() == null) || ("".equals(getStyleName())) ? 0 : getFamilyName().length() + 1));
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    getEotInfo().writeWith(writer);

    // Sets the first eight bytes of the stored block to 1 in place before writing, so the header's
    // own array is changed too. A null or shorter block throws here.
    for (i = 0; i < 8; i++) {
      getUnicodeRange()[i] = 1;
    }

    // The whole array is written, so its length decides how many bytes follow; readContent reads
    // back exactly 24.
    writer.writeBytes(getUnicodeRange());

    // Appending '\000' before encoding puts a zero unit after the name, which is the terminator
    // readString stops at.
    writer.writeBytes(CharsetDecoder2.getUtf16Encoding().getBytes(getFamilyName() + '\000'));
    // Null and "" both count as no style, matching the test used for the style indicator above.
    if ((getStyleName() != null) && (!"".equals(getStyleName())))
      writer.writeBytes(CharsetDecoder2.getUtf16Encoding().getBytes(getStyleName() + '\000'));
  }

  /**
   * Sets one bit for each range that a UTF-16 unit of checkText falls in. Bits are ORed into the
   * existing block, so earlier bits are kept and repeated calls only add bits. If no block exists
   * yet, a zeroed 24-byte one is created first.
   */
  public void addUnicodeRanges(String checkText) {
	  int code;
    if (getUnicodeRange() == null)
      setUnicodeRange(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
    
	// The encoded bytes are taken two at a time, one pair per UTF-16 unit.
	byte[] buffer = CharsetDecoder2.getUtf16Encoding().getBytes(checkText);
	
    for (int i = 0; i < buffer.length; i += 2)
    {
      // Uses the second byte of each pair as the high part and the first as the low part, giving a
      // value from 0 to 65535. The & 0xFF masks stop negative bytes from sign-extending. Example:
      // bytes 65, 0 give 65.
      code = (buffer[(i + 1)] & 0xFF) << 8 | buffer[i] & 0xFF;

      // Each test checks one inclusive range and sets one bit of one byte. The tests are
      // independent, so a value can set more than one bit. Example: 65 lies in 0..127, so byte 0
      // gets 0x1 and becomes 1.
      if ((code >= 0) && (code <= 127))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x1);
      if ((code >= 128) && (code <= 255))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x2);
      if ((code >= 256) && (code <= 383))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x4);
      if ((code >= 384) && (code <= 591))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x8);
      if ((code >= 592) && (code <= 687))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x10);
      // Several separate ranges share one bit; this range and the next both set 0x10 of byte 0,
      // like the range just above.
      if ((code >= 7424) && (code <= 7551))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x10);
      if ((code >= 7552) && (code <= 7615))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x10);
      if ((code >= 688) && (code <= 767))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x20);
      if ((code >= 42752) && (code <= 42783))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x20);
      if ((code >= 768) && (code <= 879))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x40);
      if ((code >= 7616) && (code <= 7679))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x40);
      // Setting 0x80 makes the byte negative as a Java value, but only the bit pattern is written
      // out.
      if ((code >= 880) && (code <= 1023))
        getUnicodeRange()[0] = (byte)(getUnicodeRange()[0] | 0x80);
      // Bits now move on to byte 1, again starting with 0x1 and working up to 0x80.
      if ((code >= 11392) && (code <= 11519))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x1);
      if ((code >= 1024) && (code <= 1279))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x2);
      if ((code >= 1280) && (code <= 1327))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x2);
      if ((code >= 11744) && (code <= 11775))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x2);
      if ((code >= 42560) && (code <= 42655))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x2);
      if ((code >= 1328) && (code <= 1423))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x4);
      if ((code >= 1424) && (code <= 1535))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x8);
      if ((code >= 42240) && (code <= 42559))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x10);
      if ((code >= 1536) && (code <= 1791))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x20);
      if ((code >= 1872) && (code <= 1919))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x20);
      if ((code >= 1984) && (code <= 2047))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x40);
      if ((code >= 2304) && (code <= 2431))
        getUnicodeRange()[1] = (byte)(getUnicodeRange()[1] | 0x80);
      // Byte 2 takes the next run of ranges, one range per bit from 0x1 to 0x80.
      if ((code >= 2432) && (code <= 2559))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x1);
      if ((code >= 2560) && (code <= 2687))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x2);
      if ((code >= 2688) && (code <= 2815))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x4);
      if ((code >= 2816) && (code <= 2943))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x8);
      if ((code >= 2944) && (code <= 3071))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x10);
      if ((code >= 3072) && (code <= 3199))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x20);
      if ((code >= 3200) && (code <= 3327))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x40);
      if ((code >= 3328) && (code <= 3455))
        getUnicodeRange()[2] = (byte)(getUnicodeRange()[2] | 0x80);
      if ((code >= 3584) && (code <= 3711))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x1);
      if ((code >= 3712) && (code <= 3839))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x2);
      if ((code >= 4256) && (code <= 4351))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x4);
      if ((code >= 11520) && (code <= 11567))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x4);
      if ((code >= 6912) && (code <= 7039))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x8);
      if ((code >= 4352) && (code <= 4607))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x10);
      if ((code >= 7680) && (code <= 7935))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x20);
      if ((code >= 11360) && (code <= 11391))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x20);
      if ((code >= 42784) && (code <= 43007))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x20);
      if ((code >= 7936) && (code <= 8191))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x40);
      if ((code >= 8192) && (code <= 8303))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x80);
      if ((code >= 11776) && (code <= 11903))
        getUnicodeRange()[3] = (byte)(getUnicodeRange()[3] | 0x80);
      if ((code >= 8304) && (code <= 8351))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x1);
      if ((code >= 8352) && (code <= 8399))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x2);
      if ((code >= 8400) && (code <= 8447))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x4);
      if ((code >= 8448) && (code <= 8527))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x8);
      if ((code >= 8528) && (code <= 8591))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x10);
      if ((code >= 8592) && (code <= 8703))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x20);
      if ((code >= 10224) && (code <= 10239))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x20);
      if ((code >= 10496) && (code <= 10623))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x20);
      if ((code >= 11008) && (code <= 11263))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x20);
      if ((code >= 8704) && (code <= 8959))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x40);
      if ((code >= 10176) && (code <= 10223))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x40);
      if ((code >= 10624) && (code <= 10751))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x40);
      if ((code >= 10752) && (code <= 11007))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x40);
      if ((code >= 8960) && (code <= 9215))
        getUnicodeRange()[4] = (byte)(getUnicodeRange()[4] | 0x80);
      // Byte 5 starts here, with the same lowest-bit-first order.
      if ((code >= 9216) && (code <= 9279))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x1);
      if ((code >= 9280) && (code <= 9311))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x2);
      if ((code >= 9312) && (code <= 9471))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x4);
      if ((code >= 9472) && (code <= 9599))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x8);
      if ((code >= 9600) && (code <= 9631))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x10);
      if ((code >= 9632) && (code <= 9727))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x20);
      if ((code >= 9728) && (code <= 9983))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x40);
      if ((code >= 9984) && (code <= 10175))
        getUnicodeRange()[5] = (byte)(getUnicodeRange()[5] | 0x80);
      if ((code >= 12288) && (code <= 12351))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x1);
      if ((code >= 12352) && (code <= 12447))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x2);
      if ((code >= 12448) && (code <= 12543))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x4);
      if ((code >= 12784) && (code <= 12799))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x4);
      if ((code >= 12544) && (code <= 12591))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x8);
      if ((code >= 12704) && (code <= 12735))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x8);
      if ((code >= 12592) && (code <= 12687))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x10);
      if ((code >= 43072) && (code <= 43135))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x20);
      if ((code >= 12800) && (code <= 13055))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x40);
      if ((code >= 13056) && (code <= 13311))
        getUnicodeRange()[6] = (byte)(getUnicodeRange()[6] | 0x80);
      if ((code >= 44032) && (code <= 55215))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x1);
      // A character above 65535 is encoded as two units that both lie in 55296..57343, so it sets
      // 0x2 of byte 7 and not a bit for its own range.
      if ((code >= 55296) && (code <= 57343))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x2);
      if ((code >= 67840) && (code <= 67871))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x4);
      if ((code >= 11904) && (code <= 12031))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 12032) && (code <= 12255))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 12272) && (code <= 12287))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 12688) && (code <= 12703))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 13312) && (code <= 19903))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 19968) && (code <= 40959))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 131072) && (code <= 173791))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x8);
      if ((code >= 57344) && (code <= 63743))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x10);
      if ((code >= 12736) && (code <= 12783))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x20);
      if ((code >= 63744) && (code <= 64255))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x20);
      if ((code >= 194560) && (code <= 195103))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x20);
      if ((code >= 64256) && (code <= 64335))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x40);
      if ((code >= 64336) && (code <= 65023))
        getUnicodeRange()[7] = (byte)(getUnicodeRange()[7] | 0x40);
      // Byte 8 takes the next run of ranges; its bits are not set in increasing range order, so
      // check each test and not the order of the lines.
      if ((code >= 65056) && (code <= 65071))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x1);
      if ((code >= 65040) && (code <= 65055))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x2);
      if ((code >= 65072) && (code <= 65103))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x2);
      if ((code >= 65104) && (code <= 65135))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x4);
      if ((code >= 65136) && (code <= 65279))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x8);
      if ((code >= 65280) && (code <= 65519))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x10);
      if ((code >= 65520) && (code <= 65535))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x20);
      if ((code >= 3840) && (code <= 4095))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x40);
      if ((code >= 1792) && (code <= 1871))
        getUnicodeRange()[8] = (byte)(getUnicodeRange()[8] | 0x80);
      if ((code >= 1920) && (code <= 1983))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x1);
      if ((code >= 3456) && (code <= 3583))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x2);
      if ((code >= 4096) && (code <= 4255))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x4);
      if ((code >= 4608) && (code <= 4991))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x8);
      if ((code >= 4992) && (code <= 5023))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x8);
      if ((code >= 11648) && (code <= 11743))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x8);
      if ((code >= 5024) && (code <= 5119))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x10);
      if ((code >= 5120) && (code <= 5759))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x20);
      if ((code >= 5760) && (code <= 5791))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x40);
      if ((code >= 5792) && (code <= 5887))
        getUnicodeRange()[9] = (byte)(getUnicodeRange()[9] | 0x80);
      if ((code >= 6016) && (code <= 6143))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x1);
      if ((code >= 6624) && (code <= 6655))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x1);
      if ((code >= 6144) && (code <= 6319))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x2);
      if ((code >= 10240) && (code <= 10495))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x4);
      if ((code >= 40960) && (code <= 42127))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x8);
      if ((code >= 42128) && (code <= 42191))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x8);
      if ((code >= 5888) && (code <= 5919))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x10);
      if ((code >= 5920) && (code <= 5951))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x10);
      if ((code >= 5952) && (code <= 5983))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x10);
      if ((code >= 5984) && (code <= 6015))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x10);
      if ((code >= 66304) && (code <= 66351))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x20);
      if ((code >= 66352) && (code <= 66383))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x40);
      if ((code >= 66560) && (code <= 66639))
        getUnicodeRange()[10] = (byte)(getUnicodeRange()[10] | 0x80);
      // Byte 11 starts here, and several tests again share one bit.
      if ((code >= 118784) && (code <= 119039))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x1);
      if ((code >= 119040) && (code <= 119295))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x1);
      if ((code >= 119296) && (code <= 119375))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x1);
      if ((code >= 119808) && (code <= 120831))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x2);
      if ((code >= 1044480) && (code <= 1048573))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x4);
      if ((code >= 1048576) && (code <= 1114109))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x4);
      if ((code >= 65024) && (code <= 65039))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x8);
      if ((code >= 917760) && (code <= 917999))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x8);
      if ((code >= 917504) && (code <= 917631))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x10);
      if ((code >= 6400) && (code <= 6479))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x20);
      if ((code >= 6480) && (code <= 6527))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x40);
      if ((code >= 6528) && (code <= 6623))
        getUnicodeRange()[11] = (byte)(getUnicodeRange()[11] | 0x80);
      if ((code >= 6656) && (code <= 6687))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x1);
      if ((code >= 11264) && (code <= 11359))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x2);
      if ((code >= 11568) && (code <= 11647))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x4);
      if ((code >= 19904) && (code <= 19967))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x8);
      if ((code >= 43008) && (code <= 43055))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x10);
      if ((code >= 65536) && (code <= 65663))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x20);
      if ((code >= 65664) && (code <= 65791))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x20);
      if ((code >= 65792) && (code <= 65855))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x20);
      if ((code >= 65856) && (code <= 65935))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x40);
      if ((code >= 66432) && (code <= 66463))
        getUnicodeRange()[12] = (byte)(getUnicodeRange()[12] | 0x80);
      if ((code >= 66464) && (code <= 66527))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x1);
      if ((code >= 66640) && (code <= 66687))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x2);
      if ((code >= 66688) && (code <= 66735))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x4);
      if ((code >= 67584) && (code <= 67647))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x8);
      if ((code >= 68096) && (code <= 68191))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x10);
      if ((code >= 119552) && (code <= 119647))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x20);
      if ((code >= 73728) && (code <= 74751))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x40);
      if ((code >= 74752) && (code <= 74879))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x40);
      if ((code >= 119648) && (code <= 119679))
        getUnicodeRange()[13] = (byte)(getUnicodeRange()[13] | 0x80);
      if ((code >= 7040) && (code <= 7103))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x1);
      if ((code >= 7168) && (code <= 7247))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x2);
      if ((code >= 7248) && (code <= 7295))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x4);
      if ((code >= 43136) && (code <= 43231))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x8);
      if ((code >= 43264) && (code <= 43311))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x10);
      if ((code >= 43312) && (code <= 43359))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x20);
      if ((code >= 43520) && (code <= 43615))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x40);
      if ((code >= 65936) && (code <= 65999))
        getUnicodeRange()[14] = (byte)(getUnicodeRange()[14] | 0x80);
      // Byte 15 is the highest byte this method sets; bytes 16 to 23 keep whatever they held.
      if ((code >= 66000) && (code <= 66047))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x1);
      if ((code >= 66176) && (code <= 66207))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x2);
      if ((code >= 66208) && (code <= 66271))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x2);
      if ((code >= 67872) && (code <= 67903))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x2);
      if ((code >= 126976) && (code <= 127023))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x4);
      if ((code >= 127024) && (code <= 127135))
        getUnicodeRange()[15] = (byte)(getUnicodeRange()[15] | 0x4);
    }
  }

  /**
   * Fills the table settings from the salt bytes, the data size from totalSize, the range block
   * from the tag and seed values, the family name from extraBlock, and the metrics from fixed
   * settings plus the salt. A failure while reading the settings is thrown to the caller.
   */
  public EotFontHeader(ArchiveHeader eotResHeader) throws Exception
  {
    this.flags = 1;
    this.eotInfo = TableSettings.createDefault();

    this.unicodeRange = null;

    this.familyName = "";
    this.styleName = "";

    // The reader is closed in the finally block even when readWith throws.
    ByteStreamReader reader = new ByteStreamReader(new ByteBuffer2(eotResHeader.salt));
    try
    {
      this.eotInfo.readWith(reader);
    }
    finally
    {
      if (reader != null) reader.close();
    }
    // The int cast keeps only the low 32 bits, so a total above Integer.MAX_VALUE comes out
    // negative.
    this.dataSize = ((int)(eotResHeader.totalSize & 0xFFFFFFFF));

    // Each range value is written as a 32-bit entry of the range block.
    ByteBuffer2 buffer = new ByteBuffer2();
    try
    {
      PdfWriter2 writer = new PdfWriter2(buffer);
      try
      {
        // Tags are written first and seeds after them, so the block holds 4 bytes per value.
        // Example: 4 tags and 2 seeds give 24 bytes, the size readContent expects.
        long[] values; int j = (values = eotResHeader.tags).length; for (int k = 0; k < j; k++) { long tag = values[k];

          writer.writeUInt32(tag);
        }
        j = (values = eotResHeader.seeds).length; for (int k = 0; k < j; k++) { long tag = values[k];

          writer.writeUInt32(tag);
        }
        // Taken after both loops, so the block holds every tag and seed; the writer and buffer are
        // then closed in their finally blocks.
        this.unicodeRange = buffer.toByteArray();
      }
      finally
      {
        if (writer != null) writer.close();
      }
    }
    finally
    {
      if (buffer != null) buffer.close();
    }
    // The whole extraBlock is decoded with no terminator handling, and styleName stays "".
    this.familyName = CharsetDecoder2.getUtf16Encoding().getString(eotResHeader.extraBlock);

    // The script class comes from the salt bytes, while the pitch is left at the default.
    this.fontMetrics.setAligned(true);
    // The salt must hold at least four bytes, because resolveScriptClass reads up to index 3.
    this.fontMetrics.setLayout(resolveScriptClass(eotResHeader.salt));
    this.fontMetrics.setMode(BoxMode.DEFAULT);
  }

  /**
   * Index 3 equal to 9 returns MONOSPACED whatever the other bytes hold. Otherwise index 0
   * decides: 2 looks at index 1 (11..13 gives LATIN_SANS, 2..5 gives LATIN_TEXT, anything else
   * gives ANY), 3 gives DECORATIVE, 4 gives SCRIPT, and any other value gives ANY. Example: {2,
   * 11, 6, 4} gives LATIN_SANS, but {2, 11, 6, 9} gives MONOSPACED.
   */
  private PanoseClass resolveScriptClass(byte[] panose)
  {
    PanoseClass result = PanoseClass.ANY;
    // Checked before index 0, so this result takes precedence over every family case.
    switch (panose[3])
    {
    case 9:
      return PanoseClass.MONOSPACED;
    }
    switch (panose[0])
    {
    case 2:
      // The inner breaks leave only this inner switch. The outer break that follows stops case 2
      // from falling into case 3.
      switch (panose[1])
      {
      case 11:
      case 12:
      case 13:
        result = PanoseClass.LATIN_SANS;
        break;
      case 2:
      case 3:
      case 4:
      case 5:
        result = PanoseClass.LATIN_TEXT;
        break;
      }
      break;
    case 3:
      result = PanoseClass.DECORATIVE;
      break;
    // This is the last case, so it needs no break to return SCRIPT.
    case 4:
      result = PanoseClass.SCRIPT;
    }

    return result;
  }
}
