package com.aspose.email;

/**
 * A property read from a property context or a table row of a PST file: its tag and its value bytes.
 */
class PropertyRecord
{
	private final long propertyTag;
	private final byte[] data;

	/**
	 * Initializes a new instance of the PropertyRecord class.
	 *
	 * @param propertyTag The property tag (identifier in the high 16 bits, type in the low 16 bits).
	 * @param data The value bytes; null when the value is missing.
	 */
	PropertyRecord(long propertyTag, byte[] data)
	{
		this.propertyTag = propertyTag & 0xFFFFFFFFL;
		this.data = data;
	}

	/**
	 * Gets the property tag.
	 */
	final long getPropertyTag()
	{
		return this.propertyTag;
	}

	/**
	 * Gets the property type: the low 16 bits of the tag.
	 */
	final int getPropertyType()
	{
		return (int) (this.propertyTag & 0xFFFFL);
	}

	/**
	 * Gets the value bytes.
	 */
	final byte[] getData()
	{
		return this.data;
	}

	/**
	 * Makes a MAPI property of the record.
	 */
	final MapiProperty toDefaultProperty()
	{
		return new MapiProperty(this.propertyTag, this.data);
	}

	/**
	 * Makes a MAPI property of the record, with a name and flags.
	 *
	 * @param name The name of the property.
	 * @param flags The property flags.
	 */
	final MapiProperty toMapiProperty(String name, long flags)
	{
		return new MapiProperty(name, this.propertyTag, flags, this.data);
	}
}
