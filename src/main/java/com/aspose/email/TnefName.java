/*
 * Name entry made of a string plus a 16-bit id and a 16-bit type. write emits the string as
 * encoded labels ended by a zero byte, then the id and the type. parse reads the name through
 * DnsNameCodec and then the two 16-bit words, moving offset and length by 4 past the name.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.MapiStreamWriter;
import com.aspose.email.system.io.MemoryStream;

final class TnefName
{
	private String value;
	private int id;
	private int type;

	/**
	 * Strips one trailing dot only: "a.b." becomes "a.b" and "a.." becomes "a.". A null value
	 * stays null.
	 */
	public final void setValue(String value) {
		this.value = value;

		if (this.value != null)
		{
			if (StringHelper.endsWith(this.value, "."))
			{
				this.value = StringHelper.remove(this.value, this.value.length() - 1,1);
			}
		}
	}

	public final void setId(int value) {
		id = value;
	}

	public final void setType(int value) {
		type = value;
	}
	// initialize defaults
	public TnefName()
	{
		// Defaults are a decoded string for the value, with id 1 and type 1.
		setValue(StringDecoder.decode(new byte[]{}));
		setId(1);
		setType(1);
	}


	public TnefName(String name, int nameId)
	{
		setValue(name);
		setId(nameId);
		setType(1);
	}

	final void write(MemoryStream stream) {
		// A null or empty value writes nothing at all, not even the terminator, id or type.
		if (!StringHelper.isNullOrEmpty(value)) {
			MapiStreamWriter writer = new MapiStreamWriter(stream);
			try
			{
				String[] array = StringHelper.split(value,new char[]{});
				for (String s : array)
				{
					byte[] name = DnsNameCodec.encodeName(s);
					writer.write(name);
				}
				// A zero byte ends the label sequence.
				writer.write((byte)0);
				// Id and type are each masked to 16 bits.
				DnsNameCodec.writeShort(writer, (int)id & 0x0000FFFF);
				DnsNameCodec.writeShort(writer, (int)type & 0x0000FFFF);
			}
			finally {
				if(writer != null)
					writer.dispose();
			}
		}
	}

	static TnefName parse(byte[] buffer, int[] offset, int[] length) {
		TnefName bin = new TnefName();

		bin.value = DnsNameCodec.readName(buffer, offset, length);
		// The reader starts at offset[0] as readName left it, so the id and type are read just
		// after the name.
		MapiStreamReader reader = new MapiStreamReader(new MemoryStream(buffer, offset[0], length[0]));
		try
		{
			bin.id = DnsNameCodec.readUnsignedShort(reader) & 0x0000FFFF;
			bin.type = DnsNameCodec.readUnsignedShort(reader) & 0x0000FFFF;
			// The reader is local, so the 4 bytes of id and type are added to offset by hand.
			offset[0] += 4;
			length[0] -= 4;
			return bin;
		}
		finally {
			if(reader != null)
				reader.dispose();
		}
	}
}
