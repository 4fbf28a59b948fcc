/*
 * Reads one item element into a name, a value and an index by stepping through its child elements
 * until the item's end element is reached.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;

final class IndexedNameValue
{
	private String name;
	public final void setName(String value)
	{
		name = value;
	}
	
	private String value;
	public final void setValue(String value)
	{
		this.value = value;
	}
	
	private int index;
	public final void setIndex(int value)
	{
		index = value;
	}

	static IndexedNameValue read(XmlElementReader reader)
	{
		XmlReaderHelper.verifyElement(reader, StringDecoder.decode(new byte[] {}));

		IndexedNameValue item = new IndexedNameValue();

		do {
			reader.advance();
			// In a do-while, continue still evaluates the loop condition, so a skipped node can
			// also end the loop.
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// Positions 0, 1 and 2 in SCHEMA select the field to set; any other result falls
			// through the switch without effect.
			switch (SCHEMA.indexOf(reader.getLocalName()))
			{
				case 0:
					item.setName(reader.readObject(String.class));
					break;
				case 1:
					item.setValue(reader.readObject(String.class));
					break;
				case 2:
					item.setIndex(reader.readObject(Integer.class));
					break;
			}
		} while (!reader.isEndElementOfType(10, ConstantStrings.itemElementName));

	return item;
	}

	/**
	 * Its order fixes the switch cases in read; as a static field it is set at class
	 * initialization, before read can run.
	 */
	private static final NameTable SCHEMA = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));


}
