package com.aspose.email;

/**
 * Reads the word a {@link TextRunReader} found last.
 */
class WordCursor
{
	private final TextRunReader owner;

	WordCursor(TextRunReader owner)
	{
		this.owner = owner;
	}

	/**
	 * Gets the text of the word.
	 */
	final String getText()
	{
		// Built anew from the owner's buffer and positions on each call; nothing is kept here.
		return new String(owner.getChars(), owner.getTokenStart(), owner.getLastLength());
	}

	/**
	 * Gets the kind of the word (text, spaces, line breaks, non-breaking spaces), as flags.
	 */
	final long getFlags()
	{
		return owner.getFlags();
	}
}
