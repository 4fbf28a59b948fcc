package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Moves an XML element reader to the elements a response is made of.
 */
final class XmlReaderHelper
{
	private XmlReaderHelper()
	{
	}

	/**
	 * Reads on until the start of the element with the local name.
	 */
	static void moveToStartElement(XmlElementReader reader, String localName)
	{
		// No other stop condition: the loop runs until a matching start node is reached.
		while (!(reader.isStartNode() && StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			reader.advance();
		}
	}

	/**
	 * Reads the next element, which must be the start of the element with the local name.
	 */
	static void readStartElement(XmlElementReader reader, String localName)
	{
		// Always moves at least once, then skips nodes until type 1 or 15; any mismatch throws.
		do
		{
			reader.advance();
		}
		while (reader.getNodeType() != 1 && reader.getNodeType() != 15);
		verifyElement(reader, localName);
	}

	/**
	 * Checks that the reader stands at the start of the element with the local name.
	 */
	static void verifyElement(XmlElementReader reader, String localName)
	{
		if (!reader.isStartNode() || !StringHelper.areEqual(reader.getLocalName(), localName))
		{
			throw new ErrorInfoException(StringHelper.format("The expected XML element was {0}, but the actual element is {1}.", new Object[]{localName, reader.getLocalName()}));
		}
	}
}
