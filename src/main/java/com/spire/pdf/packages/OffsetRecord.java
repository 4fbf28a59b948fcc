/*
 * Reads and writes four fields in one fixed order: an encoded first count, an int code, an encoded
 * second count and a long position.
 */
package com.spire.pdf.packages;

public class OffsetRecord extends StreamRecord
{

	private int firstCount = 0;

	private int secondCount = 0;

	private int storedCode;

	private long position;

	public int getStoredCode()
	{
		return storedCode;
	}

	public void setStoredCode(int storedCode)
	{
		this.storedCode = storedCode;
	}

	@Override
	public void writeContent(PdfWriter2 writer)
	{

		// A failing helper call is only printed and writing goes on, so the remaining fields are
		// still written.
		try
		{
			AttributeNameTable.writeEncodedInt(writer, firstCount);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();
		}

		writer.writeInt(getStoredCode());
		try
		{
			AttributeNameTable.writeEncodedInt(writer, secondCount);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();

		}
		try
		{
			AttributeNameTable.writeLong(writer, position);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();

		}

	}

	public OffsetRecord()
	{
		super();
		position = 0;

	}

	@Override
	public void readContent(ByteStreamReader reader)
	{
		// On failure a field keeps its earlier value and reading continues; the int code is read
		// outside any try block, so its exceptions propagate.
		try
		{
			firstCount = AttributeNameTable.readEncodedInt(reader);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();
		}
		setStoredCode(reader.readInt());
		try
		{
			secondCount = AttributeNameTable.readEncodedInt(reader);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();
		}
		try
		{
			position = AttributeNameTable.readLong(reader);
		}
		catch (Exception obj_Exp)
		{
			obj_Exp.printStackTrace();
		}

	}

}
