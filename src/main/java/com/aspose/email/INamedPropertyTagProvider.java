package com.aspose.email;

/**
 * Gives the tags of named properties: the tag a named property already has, or a new one.
 */
public interface INamedPropertyTagProvider
{
	/**
	 * Gets the tag of the named property with the numeric name (LID), or 0 when there is none.
	 */
	long getTagFromNamedProperty(long lid);

	/**
	 * Gets the tag of the named property with the string name, or 0 when there is none.
	 */
	long getTagFromNamedProperty(String name);

	/**
	 * Gives a tag for a new named property of the data type.
	 */
	long generateNamedPropertyTag(long dataType);
}
