package com.aspose.email;

/**
 * Options for converting a {@link MapiMessage} to a {@link MailMessage}.
 */
public class MailConversionOptions
{
	// whether the message is converted with its content as a TNEF attachment
	private boolean convertAsTnef;

	/**
	 * Gets a value indicating whether the MAPI content of the message is kept as a TNEF
	 * attachment of the resulting message.
	 */
	public final boolean getConvertAsTnef()
	{
		return this.convertAsTnef;
	}

	/**
	 * When true, MapiMessage.toMailMessage converts through convertWithEmlBody instead of the
	 * plain converter.
	 */
	public final void setConvertAsTnef(boolean value)
	{
		this.convertAsTnef = value;
	}
}
