/*
 * Holds the OS/2 font metrics: readTable seeks to the table offset and fills the fields in file
 * order, adding code page ranges at version 1 and five more fields at version 2. Getters return
 * the stored values, arrays by reference. Once the table is loaded, writeTable overwrites the
 * metrics with fixed values and serializes them in the same order and with the same version gates,
 * so getters called afterwards return the fixed values rather than the ones read.
 */
package com.spire.pdf.packages;

/**
 * The \"OS/2\" table consists of a set of metrics that are required by OpenType
 * fonts.The \"OS/2\" table consists of a set of metrics that are required by
 * OpenType fonts.
 */
public class OS2Table extends FontTable2
{
	private short sTypoLineGap;

	private short ySuperscriptXOffset;

	private short ySuperscriptXSize;

	private short sxHeight;

	private int usBreakChar;

	private short sFamilyClass;

	private short sCapHeight;

	private int usWinDescent;

	private short xAvgCharWidth;

	public static final String EMPTY_TEXT = "";

	private int usWeightClass;

	/**
	 * Four-character identifier of the font vendor.
	 */
	private byte[] achVendID;

	private short ySuperscriptYSize;

	private int usLastCharIndex;

	private short yStrikeoutSize;

	private int usDefaultChar;

	private short ySubscriptYOffset;

	private int usFirstCharIndex;

	private int usWidthClass;

	private short ySubscriptYSize;

	private int fsSelection;

	private int usMaxContext;

	private int usWinAscent;

	private int version;

	private short yStrikeoutPosition;

	private int fsType;

	private short ySubscriptXOffset;

	/**
	 * Four 32-bit unsigned words are held in longs so values with the top bit set stay positive.
	 */
	private long[] ulUnicodeRange;

	private short sTypoAscender;

	/**
	 * PANOSE classification bytes.
	 */
	private byte[] panose = new byte[10];

	private short ySubscriptXSize;

	/**
	 * Two unsigned code page words, read and written only when the version is 1 or higher.
	 */
	private long[] ulCodePageRange;

	private short sTypoDescender;

	public static final String EMPTY_TAG = "";

	private short ySuperscriptYOffset;

	public int getUsWinAscent()
	{
		return usWinAscent;
	}

	public long[] getUlCodePageRange()
	{
		return ulCodePageRange;
	}

	public int getUsWinDescent()
	{
		return usWinDescent;
	}

	public int getUsFirstCharIndex()
	{
		return usFirstCharIndex;
	}

	public short getSCapHeight()
	{
		return sCapHeight;
	}

	public short getSTypoAscender()
	{
		return sTypoAscender;
	}

	/**
	 * Returns width of Y-axis strike-out.
	 */
	public short getYStrikeoutSize()
	{
		return yStrikeoutSize;
	}

	public short getYStrikeoutPosition()
	{
		return yStrikeoutPosition;
	}

	/**
	 * Returns the average width of glyphs.
	 */
	public short getXAvgCharWidth()
	{
		return xAvgCharWidth;
	}

	public short getYSuperscriptXOffset()
	{
		return ySuperscriptXOffset;
	}

	public int getUsLastCharIndex()
	{
		return usLastCharIndex;
	}

	public long[] getUlUnicodeRange()
	{
		return ulUnicodeRange;
	}

	/**
	 * Returns array for zero padding.
	 */
	public int[] getZeroPadding()
	{
		// A new one-element zero array is built on each call, so changing it affects no other
		// caller.
		int[] ret = { 0 };
		return ret;
	}

	public int getUsMaxContext()
	{
		return usMaxContext;
	}

	/**
	 * Returns vertical size of Y-axis for subscripts.
	 */
	public short getYSubscriptYSize()
	{
		return ySubscriptYSize;
	}

	public int getUsWeightClass()
	{
		return usWeightClass;
	}

	public short getYSubscriptXSize()
	{
		return ySubscriptXSize;
	}

	public int getUsBreakChar()
	{
		return usBreakChar;
	}

	public short getSFamilyClass()
	{
		return sFamilyClass;
	}

	/**
	 * Reads data from font program.
	 */
	@Override
	public void readTable(DataReader reader)
	{
		// The offset is masked to its low 32 bits so it is used as an unsigned position.
		reader.seek(getOffset() & 0x00000000FFFFFFFFL);
		version = reader.readUnsignedShort();

		// Masking to 16 bits leaves a non-negative number, so this base block is read for every
		// version.
		if ((version & 0x0000FFFF) >= 0)
		{
			// With the version word the base block spans 78 bytes: five 16-bit values through
			// fsType, eleven shorts, 10 panose bytes, four 32-bit range words, 4 vendor bytes and
			// eight more 16-bit values.
			xAvgCharWidth = reader.readShort();
			this.usWeightClass = reader.readUnsignedShort();
			this.usWidthClass = reader.readUnsignedShort();
			fsType = reader.readUnsignedShort();
			this.ySubscriptXSize = reader.readShort();
			ySubscriptYSize = reader.readShort();
			ySubscriptXOffset = reader.readShort();
			this.ySubscriptYOffset = reader.readShort();
			this.ySuperscriptXSize = reader.readShort();
			this.ySuperscriptYSize = reader.readShort();
			ySuperscriptXOffset = reader.readShort();
			this.ySuperscriptYOffset = reader.readShort();
			yStrikeoutSize = reader.readShort();
			yStrikeoutPosition = reader.readShort();
			sFamilyClass = reader.readShort();
			// Fills all 10 panose bytes from index 0 of the array allocated at declaration.
			reader.readFully(10, panose, 0);
			this.ulUnicodeRange[0] = reader.readUInt32();
			ulUnicodeRange[1] = reader.readUInt32();
			this.ulUnicodeRange[2] = reader.readUInt32();
			this.ulUnicodeRange[3] = reader.readUInt32();
			reader.readFully(4, achVendID, 0);
			fsSelection = reader.readUnsignedShort();
			usFirstCharIndex = reader.readUnsignedShort();
			usLastCharIndex = reader.readUnsignedShort();
			sTypoAscender = reader.readShort();
			sTypoDescender = reader.readShort();
			sTypoLineGap = reader.readShort();
			this.usWinAscent = reader.readUnsignedShort();
			usWinDescent = reader.readUnsignedShort();
		}
		if ((this.version & 0x0000FFFF) >= 1)
		{
			// Version 1 adds 8 bytes, for 86 in all.
			ulCodePageRange[0] = reader.readUInt32();
			ulCodePageRange[1] = reader.readUInt32();
		}
		else
		{
			// Older versions set both words to zero, so the getter reports zeros for them.
			ulCodePageRange[0] = 0;
			ulCodePageRange[1] = 0;
		}
		if ((this.version & 0x0000FFFF) >= 2)
		{
			// Version 2 adds 10 bytes, for 96; at lower versions these five fields keep what they
			// held before, zero on a new instance.
			this.sxHeight = reader.readShort();
			sCapHeight = reader.readShort();
			this.usDefaultChar = reader.readUnsignedShort();
			usBreakChar = reader.readUnsignedShort();
			this.usMaxContext = reader.readUnsignedShort();
		}

		super.readTable(reader);
	}

	public int getFsType()
	{
		return fsType;
	}

	public short getYSuperscriptYOffset()
	{
		return ySuperscriptYOffset;
	}

	public short getSTypoDescender()
	{
		return sTypoDescender;
	}

	public short getSTypoLineGap()
	{
		return sTypoLineGap;
	}

	public int getUsWidthClass()
	{
		return usWidthClass;
	}

	/**
	 * The range and vendor arrays are allocated here because readTable fills them in place.
	 */
	public OS2Table(FontFileEntry context, long checkSum, long offset, long length)
	{
		super(context, checkSum, offset, length);
		this.ulUnicodeRange = new long[4];
		this.achVendID = new byte[4];
		this.ulCodePageRange = new long[2];
	}

	public int getVersion()
	{
		return version;
	}

	/**
	 * Returns an value that indicate the font style.
	 */
	public int getFsSelection()
	{
		return fsSelection;
	}

	/**
	 * Replaces the metrics with fixed values before the table is written.
	 */
	@Override
	public void writeTable(byte[][] tableBytes, long[] length,
			long[] checksum)
	{
		// A table that was never loaded skips the fixed values and is left to the base class
		// writer.
		if (!isLoaded())
		{
			super.writeTable(tableBytes, length, checksum);
		}
		else if ((this.version & 0x0000FFFF) < 0)
		{
			super.writeTable(tableBytes, length, checksum);
		}
		else
		{
			ByteBuffer2 buf = new ByteBuffer2();
			PdfStreamWriter3 writer = new PdfStreamWriter3(buf, true);
			try
			{
				// Every scalar metric is replaced before serializing; the assignments stay on the
				// object, so getters now return these numbers.
				this.fsSelection = 64;
				this.fsType = 8;
				this.sCapHeight = 1434;
				this.sFamilyClass = 0;
				this.sTypoAscender = 1434;
				this.sTypoDescender = -410;
				this.sTypoLineGap = 205;
				this.sxHeight = 1024;
				this.usBreakChar = 32;
				this.usDefaultChar = 0;
				this.usFirstCharIndex = 32;
				this.usLastCharIndex = 64258;
				this.usMaxContext = 0;
				this.usWeightClass = 400;
				this.usWidthClass = 5;
				this.usWinAscent = 1716;
				this.usWinDescent = 418;
				this.xAvgCharWidth = 1072;
				this.yStrikeoutPosition = 530;
				this.yStrikeoutSize = 102;
				this.ySubscriptXOffset = 0;
				this.ySubscriptXSize = 1434;
				this.ySubscriptYOffset = 283;
				this.ySubscriptYSize = 1331;
				this.ySuperscriptXOffset = 0;
				this.ySuperscriptXSize = 1434;
				this.ySuperscriptYOffset = 977;
				this.ySuperscriptYSize = 1331;

				// Both code page words are replaced, but they reach the output only when the
				// version is 1 or higher.
				ulCodePageRange[0] = 0x20000111L;
				ulCodePageRange[1] = 0x41000000L;

				// Only the first two Unicode range words are replaced; words 2 and 3 keep the
				// values read from the font.
				ulUnicodeRange[0] = 0x800000a7L;
				ulUnicodeRange[1] = 0x5000004aL;
				// Only panose bytes 0 and 2 are set; the other eight stay as read, or zero on a
				// new table.
				panose[0] = 0x02;
				panose[2] = 0x05;

				// The write order matches readTable, giving 78 bytes, 86 from version 1 and 96
				// from version 2.
				writer.writeUnsignedShort(version);
				writer.writeShort(xAvgCharWidth);
				writer.writeUnsignedShort(usWeightClass);
				writer.writeUnsignedShort(usWidthClass);
				writer.writeUnsignedShort(fsType);
				writer.writeShort(ySubscriptXSize);
				writer.writeShort(ySubscriptYSize);
				writer.writeShort(ySubscriptXOffset);
				writer.writeShort(ySubscriptYOffset);
				writer.writeShort(ySuperscriptXSize);
				writer.writeShort(ySuperscriptYSize);
				writer.writeShort(ySuperscriptXOffset);
				writer.writeShort(ySuperscriptYOffset);
				writer.writeShort(yStrikeoutSize);
				writer.writeShort(yStrikeoutPosition);
				writer.writeShort(sFamilyClass);
				writer.writeBytes(panose);
				writer.writeUnsignedInt(ulUnicodeRange[0]);
				writer.writeUnsignedInt(ulUnicodeRange[1]);
				writer.writeUnsignedInt(ulUnicodeRange[2]);
				writer.writeUnsignedInt(ulUnicodeRange[3]);
				// The vendor ID is written as read, not replaced.
				writer.writeBytes(achVendID);
				writer.writeUnsignedShort(fsSelection);
				writer.writeUnsignedShort(usFirstCharIndex);
				writer.writeUnsignedShort(usLastCharIndex);
				writer.writeShort(sTypoAscender);
				writer.writeShort(sTypoDescender);
				writer.writeShort(sTypoLineGap);
				writer.writeUnsignedShort(usWinAscent);
				writer.writeUnsignedShort(usWinDescent);
				// A table built with the FontTableSet constructor has version 3 and so writes all
				// 96 bytes.
				if ((version & 0x0000FFFF) >= 1)
				{
					writer.writeUnsignedInt(ulCodePageRange[0]);
					writer.writeUnsignedInt(ulCodePageRange[1]);
				}
				if ((version & 0x0000FFFF) >= 2)
				{
					writer.writeShort(sxHeight);
					writer.writeShort(sCapHeight);
					writer.writeUnsignedShort(usDefaultChar);
					writer.writeUnsignedShort(usBreakChar);
					writer.writeUnsignedShort(usMaxContext);
				}

				// The method returns nothing, so tableBytes, length and checksum carry the result
				// to the caller through this call.
				writeBuffered(writer, buf, tableBytes, length, checksum);
			}
			finally
			{
				// The finally block disposes the writer even when a write throws.
				if (writer != null)
				{
					writer.dispose();
				}
			}
		}
	}

	public short getYSubscriptXOffset()
	{
		return ySubscriptXOffset;
	}

	public byte[] getPanose()
	{
		return panose;
	}

	public int getUsDefaultChar()
	{
		return usDefaultChar;
	}

	/**
	 * Returns the four-digit identifier of the font's vendor.
	 */
	public byte[] getAchVendID()
	{
		return achVendID;
	}

	/**
	 * Returns the height of a lowercase \"x\".
	 */
	public short getSxHeight()
	{
		return sxHeight;
	}

	/**
	 * Version 3 makes writeTable emit the version 1 and version 2 fields too.
	 */
	public OS2Table(FontTableSet ttfTables)
	{
		super(ttfTables);
		ulUnicodeRange = new long[4];
		achVendID = new byte[4];
		ulCodePageRange = new long[2];
		version = 0x0003;
	}

	public short getYSubscriptYOffset()
	{
		return ySubscriptYOffset;
	}

	public short getYSuperscriptYSize()
	{
		return this.ySuperscriptYSize;
	}

	public short getYSuperscriptXSize()
	{
		return ySuperscriptXSize;
	}
}
