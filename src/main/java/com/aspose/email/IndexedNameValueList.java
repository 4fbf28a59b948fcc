/*
 * Reads an item-list element into a list of IndexedNameValue entries in document order, handing
 * each item element to IndexedNameValue.read, which reads it through to its end element.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

final class IndexedNameValueList
{
	private List<IndexedNameValue> items = new List<IndexedNameValue>();
	/**
	 * Returns the held list itself, so a caller's additions change this object.
	 */
	public final List<IndexedNameValue> getItems()
	{
		return items;
	}

	static IndexedNameValueList read(XmlElementReader reader)
	{
		XmlReaderHelper.verifyElement(reader, StringDecoder.decode(new byte[] {}));

		IndexedNameValueList result = new IndexedNameValueList();
		IndexedNameValue item = null;

		do
		{
			reader.advance();
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			if (ConstantStrings.itemElementName.equals(reader.getLocalName()))
			{
				item = IndexedNameValue.read(reader);
				if (item != null)
				{
					result.getItems().addItem(item);
				}
			}
		} while (!reader.isEndElementOfType(10, ConstantStrings.itemListElementName));

		return result;
	}
}
