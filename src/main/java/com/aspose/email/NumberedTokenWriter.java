package com.aspose.email;

/**
 * Writes the quoted header of an HTML reply: its lines end with an HTML line break.
 */
class NumberedTokenWriter extends DecoratedTextWriter
{
	@Override
	protected String nextToken()
	{
		// Every call returns the same break, whatever line it ends.
		return "<br>";
	}
}
