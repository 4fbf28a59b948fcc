package com.aspose.email;

/**
 * Writes the quoted header of an RTF reply: its lines end with an RTF paragraph mark.
 */
class LetteredTokenWriter extends DecoratedTextWriter
{
	@Override
	protected String nextToken()
	{
		return "\\par\r\n";
	}
}
