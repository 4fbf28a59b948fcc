/*
 * Parses one record from a byte buffer and writes its name and header fields to a stream. The read
 * position is shared through one-element offset and length arrays. The name and header readers
 * receive those arrays, and the constructor itself moves them past the payload it copies, so one
 * pair of arrays can walk consecutive records. readRecord reads the type field that follows the
 * name on private copies of the position. It then hands the caller's arrays to the matching
 * subclass constructor, and falls back to a plain BinaryRecord for types it does not list.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Base record holding a name, id, flags, a 32-bit time field and a payload whose length comes from
 * the header.
 */
class BinaryRecord
{

	public BinaryRecord()
	{
	}

	BinaryRecord(byte[] data, int[] offset, int[] length)
	{
		this();
		// Preconditions: data must be non-null and non-empty, and offset and length must be
		// non-negative and must fit inside data. For example, a 20-byte buffer with offset 5 and
		// length 16 fails the last check because 21 > 20.
		if (data == null || data.length <= 0)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		}

		if (offset[0] < 0)
		{
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));
		}

		if (length[0] < 0)
		{
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));
		}

		if (offset[0] + length[0] > data.length)
		{
			throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}),
					MessageDecoder.decode(new byte[] {}));
		}

		this.name = DnsNameCodec.NameReader.readName(data, offset, length);
		// The 0xffff mask keeps id, flags and dataLength in 0..65535 whatever sign the reader's
		// int carries.
		this.id = DnsNameCodec.readUnsignedShortAt(data, offset, length) & 0xffff;
		this.flags = DnsNameCodec.readUnsignedShortAt(data, offset, length) & 0xffff;
		this.fileTime = DnsNameCodec.readUnsignedIntAt(data, offset, length);
		this.dataLength = DnsNameCodec.readUnsignedShortAt(data, offset, length) & 0xffff;

		// The payload array is sized from the header's length field, and the copy starts at
		// offset[0] as left by the preceding header reads.
		this.data = new byte[this.dataLength];
		com.aspose.email.internal.numerics.ArrayCopier.copy(
				Array.boxing(data), offset[0], Array.boxing(this.data), 0, dataLength);

		// Moves the shared position past the payload so the next record starts right after it;
		// offset 30 with dataLength 4 becomes 34, and length shrinks by 4.
		offset[0] += dataLength;
		length[0] -= dataLength;
	}

	static BinaryRecord readRecord(byte[] data, int[] offset, int[] length)
	{
		int rec_offset = offset[0];
		int rec_length = length[0];
		// peek at the record type without moving the caller's position
		int[] peekOffset = { rec_offset };
		int[] peekLength = { rec_length };
		DnsNameCodec.NameReader.readName(data, peekOffset, peekLength);
		int typeOffset = peekOffset[0];
		int typeLength = peekLength[0];
		// The reader covers the bytes from just after the name to the end of the remaining range,
		// so its first unsigned short is the record type.
		com.aspose.email.internal.io.MapiStreamReader reader = new com.aspose.email.internal.io.MapiStreamReader(new MemoryStream(data, typeOffset, typeLength));
		int type;
		try {
			type = DnsNameCodec.readUnsignedShort(reader) & 0xffff;
		} finally {
			// Disposed in finally so the reader is released even when reading the type throws.
			if (reader != null) {
				reader.dispose();
			}
		}
		switch (type)
		{ 
			case 0x01:
	            return new OffsetHeader(data, offset, length);
			case 0x02:
	            return new NsRecord(data, offset, length);
			case 0x05:
	            return new EncodedText(data, offset, length);
			case 0x06:
	            return new BinaryRecord2(data, offset, length);
			case 0x07:
                return new NameRecord(data, offset, length);
			case 0x08:
	            return new MgRecord(data, offset, length);
			case 0x09:
                return new MrRecord(data, offset, length);
			case 0x0a:
                return new IndexedBlock(data, offset, length);
			case 0x0b:
                return new CompressedStreamHeader(data, offset, length);
			case 0x0C:
                return new PrefixedStringRecord(data, offset, length);
			case 0x0D:
                return new DecodedBinaryPair(data, offset, length);
			case 0x0e:
                return new NameValueRecord(data, offset, length);
			case 0x0f:
                return new MxRecord(data, offset, length);
			case 0x10:
                return new BufferString(data, offset, length);
			case 0x11:
	            return new RpRecord(data, offset, length);
			case 0x12:
	            return new EncodedTextBlock(data, offset, length);
			case 0x13:
                return new X25Record(data, offset, length);
			case 0x14:
                return new ParsedHeader(data, offset, length);
			case 0x15:
                return new RtRecord(data, offset, length);
			case 0x16:
                return new NsapRecord(data, offset, length);
			case 0x17:
                return new NsapPtrRecord(data, offset, length);
			case 0x1a:
                return new PrefixedStringPairRecord(data, offset, length);
			case 0x1b:
                return new EncodedRecord(data, offset, length);
			case 0x1c:
                return new KeyHeader(data, offset, length);
			case 0x1d:
                return new PackedHeader(data, offset, length);
			case 0x21:
                return new SrvRecord(data, offset, length);
			case 0x26:
	            return new FieldCodeResolver(data, offset, length);
            default:
                break;
		}
		// Types not matched above are parsed as a plain record, payload kept as raw bytes.
		return new BinaryRecord(data, offset, length);
	}

	void writeTo(MemoryStream stream)
	{
		// Nothing at all is written when the name is null or empty.
		if (!StringHelper.isNullOrEmpty(this.name))
		{
			String[] parts = StringHelper.split(this.name, new char[] {});
			com.aspose.email.internal.io.MapiStreamWriter writer = new com.aspose.email.internal.io.MapiStreamWriter(stream);
			try {
				for (String part : parts) {
					// Each name part is encoded and written in order, and a zero byte after the
					// loop ends the name.
					writer.write(DnsNameCodec.encodeName(part));
				}
				writer.write((byte) 0x00);
				DnsNameCodec.writeShort(writer, this.id & 0xffff);
				DnsNameCodec.writeShort(writer, this.flags & 0xffff);
				DnsNameCodec.writeShort(writer, (int) (this.fileTime & 0xffffL));
				DnsNameCodec.writeShort(writer, this.dataLength & 0xffff);
			} finally {
				if (writer != null) {
					writer.dispose();
				}
			}
		}
	}

	/**
	 * Gets or sets the length of the data.
	 */
	private int dataLength;

	public final int getDataLength()
	{
		return dataLength;
	}

	/**
	 * Gets the length of the record data, which the record types read back from its end.
	 */
	final int getSize()
	{
		return dataLength;
	}

	final int getHeaderSize()
	{
		return getSize();
	}

	/**
	 * Gets or sets the name.
	 */
	private String name;

	/**
	 * Gets or sets the flags.
	 */
	private int flags;

	/**
	 * Gets or sets the id.
	 */
	private int id;

	/**
	 * Gets or sets the data.
	 */
	private byte[] data;

	/**
	 * Gets or sets the file time.
	 */
	private long fileTime;
}
