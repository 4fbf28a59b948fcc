/*
 * Reads and writes a fixed table of 18 names held in one array. Each stream starts with a
 * three-short header of 0xFFFF, 0x12 (18) and 0. Then come 18 entries, each a short length in
 * characters followed by that many UTF-16 characters, where a length of 0 marks an absent name.
 * writeContent fills slots 6 and 7 before writing.
 */
package com.spire.pdf.packages;

public class NameTable5 extends StreamContent
{

	/**
	 * names - Get or Set name buffer 
	 */
	public void setNames(String[] value)
	{
		names = value;
	}

	public String[] getNames()
	{
		return names;
	}

	/**
	 * @see com.spire.pdf.packages.ContentCodec#readContent(ByteStreamReader)
	 */
	@Override
	public void readContent(ByteStreamReader reader)
	{
		// A bad header only prints a stack trace and is not rethrown, so reading goes on into the
		// entries.
		try
		{
			// header: 0xFFFF, entry count, 0
			if (PrimitiveIO.readUnsignedShort(reader) != 0xFFFF
					|| PrimitiveIO.readUnsignedShort(reader) != 0x12
					|| PrimitiveIO.readUnsignedShort(reader) != 0)
			{
				throw new Exception(MessageStrings.decode(""));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		for (int i = 0; i < 18; i++)
		{
			int nameLength = 0;
			try
			{
				nameLength = PrimitiveIO.readUnsignedShort(reader);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if (nameLength != 0)
			{
				// The length counts 16-bit units, so a 3-character name reads 6 bytes; a zero
				// length leaves that slot's earlier value in place.
				byte[] byteName = reader.readBytes(nameLength * 2);
				names[i] = CharsetDecoder2.getUtf16Encoding().decode(byteName);
			}
		}

	}

	/**
	 * @see com.spire.pdf.packages.ContentCodec#writeContent(PdfWriter2)
	 */
	@Override
	public void writeContent(PdfWriter2 writer)
	{
		// header: 0xFFFF, entry count, 0
		try
		{
			PrimitiveIO.writeShort(writer, 0xFFFF);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			PrimitiveIO.writeShort(writer, 0x12);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			PrimitiveIO.writeShort(writer, 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		names[6] = NameRecordStrings.unscramble("");
		names[7] = MessageStrings.decode("");
		for (int i = 0; i < 18; i++)
		{
			if (names[i] != null)
			{
				try
				{
					// The character count is written, not the byte count, which matches the reader
					// doubling it.
					PrimitiveIO.writeShort(writer, names[i].length());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				byte[] byteName = CharsetDecoder2.getUtf16Encoding().getBytes(names[i]);
				writer.writeBytes(byteName);
			}
			else
			{
				try
				{
					PrimitiveIO.writeShort(writer, 0);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

	}

	private String[] names = new String[18];
}
