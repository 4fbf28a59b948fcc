package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * The base of the settings that name the text encoding used where a text gives none.
 */
abstract class EncodingSettingsBase
{
	/**
	 * Gets the encoding.
	 */
	abstract EncodingProvider getEncoding();

	/**
	 * Sets the encoding.
	 */
	abstract void setEncoding(EncodingProvider value);
}
