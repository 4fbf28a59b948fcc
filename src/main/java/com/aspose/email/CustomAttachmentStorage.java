package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * The streams of the storage of a custom attachment (attach method 6), by stream name.
 */
final class CustomAttachmentStorage
{
	private final Dictionary<String, byte[]> dataSet = new Dictionary<String, byte[]>();

	CustomAttachmentStorage()
	{
	}

	/**
	 * Gets the stream contents by stream name.
	 */
	final Dictionary<String, byte[]> getDataSet()
	{
		// Returns the live dictionary, so streams added through it change this storage.
		return this.dataSet;
	}
}
