package com.aspose.email;

/**
 * Chooses the reader of an entry of a message file storage by the entry's name: the property
 * stream, a recipient storage, or another stream or storage (an attachment, a property value).
 */
abstract class PropertyHandlerFactory
{
	private static final String PROPERTIES_PREFIX = "__properties_version1.0";
	private static final String RECIPIENT_PREFIX = "__recip_version1.0_";

	/**
	 * Creates the reader of the property stream.
	 */
	public abstract MapiPropertyParser createContainerValue();

	/**
	 * Creates the reader of a recipient storage.
	 */
	public abstract MapiPropertyParser createRecordValue();

	/**
	 * Creates the reader of any other entry.
	 */
	public abstract MapiPropertyParser createStreamValue();

	/**
	 * Creates the reader of the entry with the given name.
	 */
	public MapiPropertyParser createFromName(String name)
	{
		// A null name fails here rather than at the prefix checks.
		ArgumentValidator.checkNotNull(name, "name");

		// Prefixes compare ignoring case. The property prefix is tried first, and a name matching
		// neither prefix gets the stream reader.
		if (name.regionMatches(true, 0, PROPERTIES_PREFIX, 0, PROPERTIES_PREFIX.length()))
		{
			return this.createContainerValue();
		}
		if (name.regionMatches(true, 0, RECIPIENT_PREFIX, 0, RECIPIENT_PREFIX.length()))
		{
			return this.createRecordValue();
		}
		return this.createStreamValue();
	}

	/**
	 * Creates the reader of the entry with the given name.
	 */
	public final MapiPropertyParser createNode(String name)
	{
		// Final, yet any override of createFromName still changes what this returns.
		return this.createFromName(name);
	}
}
