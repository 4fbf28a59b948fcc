/*
 * Holds values read from a file header and checks each one as it is set, throwing
 * FormatNotSupportedException for anything outside the accepted set. The nested Enum types supply
 * the accepted codes for the format and platform fields. setFileVersion fixes platformVersion,
 * which decides the platform category; that category picks the result of every offset accessor and
 * decides whether isValidHeader checks one checksum or two. setByteOrder has to run before
 * setClientFileFormat, because the latter derives unicodeFlag from the stored byte order.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;

class PstHeader
{
	/**
	 * Accepted client format codes; setClientFileFormat checks its argument against these, and
	 * only the first two can turn unicodeFlag on.
	 */
	public static final class ClientFileFormatVersion extends com.aspose.email.system.Enum
	{
		public static final int OstVersion = 0x000C;
		public static final int OstVersion55 = 0x000B;
		public static final int PstVersion = 0x0013;


		static
		{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ClientFileFormatVersion.class, Integer.class)
			{
				{
					addConstant(StringDecoder.decode(new byte[] {}), 0x000CL);
					addConstant(StringDecoder.decode(new byte[] {}), 0x000BL);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0013L);
				}
			});
		}

		private ClientFileFormatVersion()
		{
		}
	}

	/**
	 * Values setPlatformCreateVersion accepts; a byte outside them, such as 3, makes that setter
	 * throw.
	 */
	public static final class PlatformCreateVersion extends com.aspose.email.system.Enum
	{
		public static final int NdbPlatformNt = 0x0001;
		public static final int NdbPlatformChi = 0x0002;
		public static final int NdbPlatformNew = 0x0004;


		static
		{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PlatformCreateVersion.class, Integer.class)
			{
				{
					addConstant(StringDecoder.decode(new byte[] {}), 0x0001L);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0002L);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0004L);
				}
			});
		}

		private PlatformCreateVersion()
		{
		}
	}

	/**
	 * Values setPlatformAccessVersion accepts; unlike the creation set it includes 3 and 5 but not
	 * 4.
	 */
	public static final class PlatformAccessVersion extends com.aspose.email.system.Enum
	{
		public static final int NdbPlatformNt = 0x0001;
		public static final int NdbPlatformChi = 0x0002;
		public static final int NdbPlatformNt1 = 0x0003;
		public static final int NdbPlatformNew = 0x0005;


		static
		{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PlatformAccessVersion.class, Integer.class)
			{
				{
					addConstant(StringDecoder.decode(new byte[] {}), 0x0001L);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0002L);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0003L);
					addConstant(StringDecoder.decode(new byte[] {}), 0x0005L);
				}
			});
		}

		private PlatformAccessVersion()
		{
		}
	}

	/**
	 * Assigned only by setFileVersion; until then it stays 0, which yields platform category 0.
	 */
	private int platformVersion;
	/**
	 * 1 only when the byte order is 0x4F53 and the client format is one of the two OstVersion
	 * codes; only setClientFileFormat assigns it.
	 */
	private int unicodeFlag;
	private long checksumValue;
	private long signature;
	private long indexOffset;
	private long amapOffset;
	private long freeMapOffset;
	private long[] fileOffsets;
	private long headerSize;
	private PstEncryptionInfo encryptionInfo;
	private int byteOrder;
	private int fileVersion;
	private int clientFileFormat;
	/**
	 * Compared by isValidHeader against a second checksum when the platform category is 0.
	 */
	private long seekTable;
	private byte platformCreateVersion;
	private byte platformAccessVersion;
	private byte encryptionFlag;
	private byte cryptMethod;
	private long revision;
	private long fileSize;

	public final void setSeekTable(long value)
	{
		this.seekTable = value;
	}
	/** 
	 Returns or set pst's encryption mode
	*/
	public final int getCryptMethod()
	{
		// Masking undoes sign extension so the result runs from 0 to 255; a stored byte of -1
		// reads back as 255.
		return cryptMethod & 0xff;
	}
	public final void setCryptMethod(int value)
	{
		// Only the low 8 bits are kept, so 0x101 is stored as 1.
		cryptMethod = (byte)value;
	}

	public final void setEncryptionFlag(byte value)
	{
		// The only accepted flag is 0x80, which as a signed byte is -128.
		if (value != (byte)0x80)
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.encryptionFlag = value;
	}

	public final void setFileSize(long value)
	{
		this.fileSize = value;
	}

	public final PstEncryptionInfo getEncryptionInfo()
	{
		return encryptionInfo;
	}
	public final void setEncryptionInfo(PstEncryptionInfo value)
	{
		encryptionInfo = value;
	}

	public final void setHeaderSize(long value)
	{
		headerSize = value;
	}

	/** 
	 Returns or sets the count of the changes written to the file.
	*/
	public final long getRevision()
	{
		return revision;
	}
	public final void setRevision(long value)
	{
		revision = value;
	}

	public final long[] getFileOffsets()
	{
		return fileOffsets;
	}
	public final void setFileOffsets(long[] value)
	{
		fileOffsets = value;
	}

	public final long getFreeMapOffset()
	{
		return freeMapOffset;
	}
	public final void setFreeMapOffset(long value)
	{
		freeMapOffset = value;
	}

	public final long getAmapOffset()
	{
		return amapOffset;
	}
	public final void setAmapOffset(long value)
	{
		amapOffset = value;
	}

	public final long getIndexOffset()
	{
		return indexOffset;
	}
	public final void setIndexOffset(long value)
	{
		indexOffset = value;
	}

	public final void setPlatformAccessVersion(byte value)
	{
		if (!isValidPlatformAccess(value))
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.platformAccessVersion = value;
	}

	public final void setPlatformCreateVersion(byte value)
	{
		if (!isValidPlatformCreate(value))
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.platformCreateVersion = value;
	}

	/** 
	 Sets the format of this file.
	 
	 @param value The format of this file.
	*/
	public final void setClientFileFormat(int value)
	{
		if (!isValidClientFormat(value))
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.clientFileFormat = value;
		// Reads byteOrder, so setByteOrder must have run first; while byteOrder is still 0 the
		// flag comes out 0 whatever the format.
		this.unicodeFlag = this.byteOrder == 0x4F53 && isOstVersion(this.clientFileFormat) ? 1
			: 0;
	}

	public final int getFileVersion()
	{
		return fileVersion;
	}
	public final void setFileVersion(int value)
	{
		// Exactly four file versions pass; any other value throws before either field changes.
		if (value != 0x000F && value != 0x000E && value != 0x0017 && value != 0x0024)
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.fileVersion = value;
		// 0x000E, 0x000F and 0x0017 carry over unchanged, while 0x0024 maps to 0x0017 and so
		// shares category 0 with it.
		this.platformVersion = this.fileVersion == 0x000F || this.fileVersion == 0x000E || this.fileVersion == 0x0017 ? this.fileVersion & 0xffff
			: 0x0017;
	}
	/** 
	 Sets the byte order.
	 
	 @param value The byte order.
	*/
	public final void setByteOrder(int value)
	{
		if (!isValidByteOrder(value))
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.byteOrder = value;
	}

	public final void setChecksumValue(long value)
	{
		this.checksumValue = value;
	}

	/** 
	 Sets the pst signature.	 
	 
	 @param value The pst signature.
	*/
	public final void setSignature(long value)
	{
		if (value != 0x4E444221)
		{
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		this.signature = value;
	}

	public final int getPlatformCategory()
	{
		// Category 1 covers platform versions 0x000E and 0x000F; everything else, including the
		// unset 0, is category 0.
		return this.platformVersion == 0x000F || this.platformVersion == 0x000E ? 1 : 0;
	}

	public final int getUnicodeFlag()
	{
		return unicodeFlag;
	}

	/**
	 * Each offset accessor picks one of two constants by category: after setFileVersion(0x0024)
	 * the category is 0 and this returns 0xC8; after setFileVersion(0x000E) it is 1 and this
	 * returns 0xB0.
	 */
	public final int getPageTableOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xC8 : 0xB0;
	}
	public final int getRootOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xD0 : 0xB4;
	}
	public final int getNodeOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xB8 : 0xA8;
	}
	public final int getBlockOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xC0 : 0xAC;
	}
	public final int getListOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xD8 : 0xB8;
	}
	public final int getTableOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xE8 : 0xC0;
	}
	public final int getMapOffset()
	{
		return this.getPlatformCategory() == 0 ? 0xF8 : 0xC8;
	}
	public final int getItemOffset()
	{
		return this.getPlatformCategory() == 0 ? 44 : 36;
	}
	public final int getEntryOffset()
	{
		return this.getPlatformCategory() == 0 ? 32 : 28;
	}
	public final int getSlotOffset()
	{
		return this.getPlatformCategory() == 0 ? 0x0204 : 24;
	}

	/** 
	 Returns True if this represents a valid pst header.
	 
	 @param reader The pst input stream.
	 @return True if this represents a valid pst header.
	*/
	final boolean isValidHeader(MapiStreamReader reader)
	{
		// Each checksum covers bytes starting at offset 8, and the method leaves the stream just
		// past the bytes it read, at 479 after the first check or 524 after the second.
		ArgumentGuard.notNull(reader, StringDecoder.decode(new byte[] {}));
		reader.getBaseStream().seek(8L, 0);
		// checksumValue must already be set; a mismatch returns false without reaching the second
		// check.
		if (ChecksumHelper.compute(reader.readBytes(471)) != this.checksumValue)
		{
			return false;
		}

		// This platform category also carries a second checksum over 516 bytes from offset 8.
		if (this.getPlatformCategory() == 0)
		{
			// Seeking back is needed because the first read moved the stream on to offset 479.
			reader.getBaseStream().seek(8L, 0);
			return ChecksumHelper.compute(reader.readBytes(516)) == this.seekTable;
		}
		return true;
	}

	/** 
	 Verifies a it's a valid pst header or not.
	*/
	private boolean isValidByteOrder(int value)
	{
		// Only these two byte-order values pass; the second is the one that can enable
		// unicodeFlag.
		return (value == 0x4D53 || value == 0x4F53);
	}
	private boolean isValidClientFormat(int value)
	{
		// Only the low 16 bits are tested against the constants registered for
		// ClientFileFormatVersion.
		return com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(ClientFileFormatVersion.class), value & 0xffff);
	}
	private boolean isValidPlatformCreate(int value)
	{
		// A byte argument is sign-extended before masking, so a negative byte becomes 0xFF80
		// through 0xFFFF and never matches the small registered values.
		return com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(PlatformCreateVersion.class), value & 0xffff);
	}
	private boolean isValidPlatformAccess(int value)
	{
		return com.aspose.email.system.Enum.isDefined(ArrayHelper.typeOf(PlatformAccessVersion.class), value & 0xffff);
	}

	private boolean isOstVersion(int format)
	{
		// Compares the stored value with the two OstVersion codes, 0x000C and 0x000B.
		return ((format == ClientFileFormatVersion.OstVersion) || (format == ClientFileFormatVersion.OstVersion55));
	}
}
