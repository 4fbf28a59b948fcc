package com.aspose.email;

/**
 * Names of the XML elements a body structure is read from. The names are hidden strings: their holder
 * decodes them (a stand-in that returns the empty string).
 */
final class XmlNames
{
	/**
	 * Computed once when the class is initialised; every reader shares the same four strings.
	 */
	static final String BODY_STRUCTURE = StringDecoder.decode(new byte[]{});
	static final String BODY_FIELDS = StringDecoder.decode(new byte[]{});
	static final String NAME = StringDecoder.decode(new byte[]{});
	static final String PARAMETERS = StringDecoder.decode(new byte[]{});

	private XmlNames()
	{
	}
}
