package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * One attribute of a TNEF stream: its level (1 message, 2 attachment), its id (the attribute
 * type in the high word, the attribute number in the low word), its data and the checksum of
 * the data.
 */
final class TnefAttribute
{
	/**
	 * Level of the attributes of the message.
	 */
	static final int LEVEL_MESSAGE = 1;

	/**
	 * Level of the attributes of an attachment.
	 */
	static final int LEVEL_ATTACHMENT = 2;

	private int level;
	private int id;
	private byte[] data;

	/**
	 * Creates an attribute.
	 *
	 * @param id The attribute id.
	 * @param level The level: 1 for the message, 2 for an attachment.
	 * @param data The attribute data.
	 */
	TnefAttribute(int id, int level, byte[] data)
	{
		this.id = id;
		this.level = level;
		this.data = data == null ? new byte[0] : data;
	}

	/**
	 * Reads an attribute: level (1 byte), id (4), length (4), data, checksum (2).
	 *
	 * @param reader The reader positioned on the attribute.
	 */
	TnefAttribute(MapiStreamReader reader)
	{
		if (reader == null)
		{
			throw new ArgumentNullException("reader");
		}

		this.level = reader.readByte() & 0xFF;
		this.id = (int) reader.readUInt32();
		long length = reader.readUInt32() & 0xFFFFFFFFL;
		if (length > Integer.MAX_VALUE)
		{
			throw new InvalidOperationException("TNEF attribute too large.");
		}
		this.data = reader.readBytes((int) length);
		if (this.data.length != length)
		{
			throw new InvalidOperationException("TNEF attribute data is truncated.");
		}
		int checksum = reader.readUInt16() & 0xFFFF;
		if (checksum != computeChecksum(this.data))
		{
			DebugLog.write("TNEF attribute checksum mismatch: " + Integer.toHexString(this.id));
		}
	}

	private TnefAttribute(TnefAttribute other)
	{
		this.id = other.id;
		this.level = other.level;
		this.data = other.data.clone();
	}

	final int getId()
	{
		return this.id;
	}

	final int getLevel()
	{
		return this.level;
	}

	final byte[] getData()
	{
		return this.data;
	}

	final void setData(byte[] value)
	{
		this.data = value == null ? new byte[0] : value;
	}

	/**
	 * Returns a copy of the attribute with its own data.
	 */
	final TnefAttribute Clone()
	{
		return new TnefAttribute(this);
	}

	/**
	 * Writes the attribute with its checksum.
	 */
	final void write(MapiStreamWriter writer)
	{
		writer.writeByte((byte) this.level);
		writer.writeUInt32(this.id & 0xFFFFFFFFL);
		writer.writeUInt32(this.data.length & 0xFFFFFFFFL);
		writer.write(this.data);
		writer.writeUInt16(computeChecksum(this.data));
	}

	/**
	 * The TNEF checksum: the sum of the data bytes modulo 65536.
	 */
	static int computeChecksum(byte[] data)
	{
		int sum = 0;
		for (byte b : data)
		{
			sum += b & 0xFF;
		}
		return sum & 0xFFFF;
	}
}
