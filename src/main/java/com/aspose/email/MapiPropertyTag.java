package com.aspose.email;

/**
 * Names of the MAPI property tags the library knows.
 */
final class MapiPropertyTag
{
	private MapiPropertyTag()
	{
	}

	/**
	 * Gets the canonical name of a property tag, or null for a tag the library does not know.
	 */
	static String getPropertyName(long tag)
	{
		// An unknown tag gives no descriptor and so a null name rather than an exception.
		PidTagPropertyDescriptor descriptor = PropertyDescriptor.getInstance(tag);
		return descriptor == null ? null : descriptor.getCanonicalName();
	}
}
