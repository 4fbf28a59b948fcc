/*
 * Writes the attributes, then the payload. When the attribute entry's type code is 0x66, a 16-bit
 * length and the ASCII text go between the two. readContent reads the same parts in the same
 * order, so the two methods must change together.
 */
package com.spire.pdf.packages;

public class PdfTextValue extends StreamContent
{
	private String text = "";
	private PdfDictionaryPicture attributes = new PdfDictionaryPicture();
	private ItemSequence payload;

	public PdfTextValue()
	{
		payload = new ItemSequence();
	}

	public void setText(String value)
	{
		text = value;
	}

	public String getText()
	{
		return text;
	}

	public PdfDictionaryPicture getAttributes()
	{
		return attributes;
	}

	public void setAttributes(PdfDictionaryPicture value)
	{
		attributes = value;
	}

	public void setPayload(ItemSequence value)
	{
		payload = value;
	}

	public ItemSequence getPayload()
	{
		return payload;
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{
		getAttributes().writeWith(writer);

		if (getAttributes().getEntry().getTypeCode() == 0x66)
		{
			byte[] bytesBuffer = CodePage2.getAsciiEncoding().encode(getText());
			// The short cast below keeps only the low 16 bits of the byte count.
			try
			{
				// text length
				AttributeNameTable.writeShort(writer, (short)bytesBuffer.length);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// text bytes
			writer.write(bytesBuffer);
		}
		getPayload().writeWith(writer);
	}

	@Override
	public void readContent(ByteStreamReader reader)
	{
		getAttributes().readWith(reader);
		if (getAttributes().getEntry().getTypeCode() == 0x66)
		{
			int length = 0;
			try
			{
				// If reading the length throws, the error is printed and length stays 0, so the
				// text is set to empty and the payload is read from the current position.
				length = AttributeNameTable.readLength(reader);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			setText(CodePage2.getAsciiEncoding().decodeToString(reader.readBytes(length)));
		}
		getPayload().readWith(reader);
	}
}
