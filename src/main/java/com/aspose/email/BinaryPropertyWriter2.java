/*
 * Copies the bytes of the attribute stream named like the directory entry into a new MapiProperty
 * of that name, passes the constructor's id as getSize, and stores the property in the container.
 */
package com.aspose.email;

class BinaryPropertyWriter2 extends PropertyHandler
{
	public BinaryPropertyWriter2(long id)
	{
		this.id = id;

	}

	@Override
	public void writeProperty(MapiPropertyContainer properties, DirectoryEntry property, PropertyDictionary attributes)
	{
		byte[] buffer = attributes.getStream(property.getName()).getBuffer();

		MapiProperty newPropertyVar = new MapiProperty(property.getName(), getSize(), 6L, null);

		newPropertyVar.setData(buffer);
		properties.setProperty(newPropertyVar);
	}

	private final long id;

	@Override
	public long getSize()
	{
		return id;
	}
}
