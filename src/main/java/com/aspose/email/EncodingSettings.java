/*
 * Holds one process-wide preferred text encoding in the singleton instance and mirrors it into the
 * static defaultContext. The static block runs after instance and defaultContext are created, so
 * the context starts with the default encoding. setPreferredTextEncoding and setEncoding then
 * update both, the field first.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import java.nio.charset.Charset;

class EncodingSettings extends EncodingSettingsBase implements IPreferredTextEncodingProvider
{
	private EncodingSettings()
	{
	}

	public static final EncodingSettings instance = new EncodingSettings();

	private EncodingProvider encoding = EncodingProvider.getDefault();

	// The encoding context of header accessors made without one; it follows the encoding set here.
	static final EncodingContext defaultContext = new EncodingContext();

	static
	{
		defaultContext.setEncoding(instance.getEncoding());
	}

	public final Charset getPreferredTextEncoding()
	{
		return EncodingProvider.toCharset(getEncoding());
	}

	EncodingProvider getEncoding()
	{
		return encoding;
	}

	public final void setPreferredTextEncoding(Charset value)
	{
		setEncoding(EncodingProvider.fromCharset(value));
	}

	void setEncoding(EncodingProvider value)
	{
		encoding = value;
		defaultContext.setEncoding(value);
	}
}
