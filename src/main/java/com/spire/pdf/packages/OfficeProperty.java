package com.spire.pdf.packages;

/**
 * One property of an Office Art property table (an OfficeArtFOPTE entry, [MS-ODRAW] 2.2.7): the
 * property identifier with its blip-id and complex flags, and the 32-bit operand. For a complex
 * property the operand is the length of the data that follows the table.
 */
public class OfficeProperty
{
	private PropertyValue value;
	private long mask;

	/**
	 * Leaves the value null: getLength then gives 0, and writeWith needs a value set first.
	 */
	public OfficeProperty()
	{
	}

	public OfficeProperty(long operand, int propertyId, boolean blipId, boolean complex)
	{
		value = new PropertyValue();
		value.setId(propertyId);
		value.setReference(blipId);
		value.setComplex(complex);
		// The operand is stored as given, whereas setMask keeps only its low 32 bits.
		mask = operand;
	}

	/** The property identifier and its flags. */
	public PropertyValue getHeader()
	{
		return value;
	}

	/** The property identifier, its flags and, for a complex property, its data. */
	public PropertyValue getValue()
	{
		// The same object getHeader returns.
		return value;
	}

	public void setValue(PropertyValue value)
	{
		this.value = value;
	}

	/** The operand: a value, a blip index, or the length of complex data. */
	public long getLongValue()
	{
		return mask;
	}

	public void setMask(long value)
	{
		// Keeps the low 32 bits as unsigned; -1 becomes 0xFFFFFFFF, that is 4294967295.
		mask = value & 0xFFFFFFFFL;
	}

	/** The length of the property's complex data; none for a simple property. */
	public long getLength()
	{
		return value != null && value.isComplex() ? mask : 0;
	}

	/** Reads the identifier (14 bits, then fBid and fComplex) and the operand. */
	public void readFrom(ByteStreamReader reader)
	{
		int opid = AttributeNameTable.readUnsignedShort(reader);
		value = new PropertyValue();
		// For example, 0x8004 gives id 4, complex, with no blip id.
		value.setId(opid & 0x3FFF);
		value.setReference((opid & 0x4000) != 0);
		value.setComplex((opid & 0x8000) != 0);
		mask = AttributeNameTable.readUnsignedInt(reader);
	}

	public void writeWith(PdfWriter2 writer)
	{
		int opid = value.getPropertyId() & 0x3FFF;
		if (value.isReference())
			opid |= 0x4000;
		if (value.isComplex())
			opid |= 0x8000;
		writer.writeUnsignedShort(opid);
		// The cast keeps the low 32 bits, so operands above 0x7FFFFFFF are written with the same
		// bit pattern.
		writer.writeInt((int) mask);
	}
}
