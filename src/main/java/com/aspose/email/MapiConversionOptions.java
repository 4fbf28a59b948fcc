package com.aspose.email;

/**
 * Options of the conversion of a MailMessage to a MapiMessage: the MSG format (ASCII or Unicode),
 * whether the original dates and the signature are kept, and the progress reporting.
 */
public class MapiConversionOptions
{
	/**
	 * Not checked. MapiMessage treats any value other than OutlookMessageFormat.Unicode as ANSI.
	 */
	private int format;
	/**
	 * MapiMessage.fromMailMessage passes this to each attachment conversion; false unless set.
	 */
	private boolean preserveOriginalDates;
	private boolean preserveSignature;
	private ConversionProgressEventHandler customProgressHandler;
	/**
	 * Final and created with the options, so every conversion using the same options shares one
	 * progress record.
	 */
	private final ProgressEventHandlerInfo progressInfo = new ProgressEventHandlerInfo();

	/**
	 * Initializes a new instance with the Unicode format.
	 */
	public MapiConversionOptions()
	{
		// Same settings as getUnicodeFormat; both leave the dates and signature flags false.
		this(OutlookMessageFormat.Unicode);
	}

	/**
	 * Initializes a new instance with the given format.
	 *
	 * @param format The format of the MSG (a value of OutlookMessageFormat).
	 */
	public MapiConversionOptions(int format)
	{
		this.format = format;
	}

	/**
	 * Gets new options for the Unicode MSG format.
	 */
	public static MapiConversionOptions getUnicodeFormat()
	{
		return new MapiConversionOptions(OutlookMessageFormat.Unicode);
	}

	/**
	 * Gets new options for the ASCII (MSG 97-2003) format.
	 */
	public static MapiConversionOptions getASCIIFormat()
	{
		// Each factory call returns a new instance, so changing one leaves later calls untouched.
		return new MapiConversionOptions(OutlookMessageFormat.ASCII);
	}

	/**
	 * Gets the format of the MSG (a value of OutlookMessageFormat).
	 */
	public final int getFormat()
	{
		return this.format;
	}

	/**
	 * Sets the format of the MSG (a value of OutlookMessageFormat).
	 */
	public final void setFormat(int value)
	{
		this.format = value;
	}

	/**
	 * Gets whether the original dates of the message are kept.
	 */
	public final boolean getPreserveOriginalDates()
	{
		return this.preserveOriginalDates;
	}

	/**
	 * Sets whether the original dates of the message are kept.
	 */
	public final void setPreserveOriginalDates(boolean value)
	{
		this.preserveOriginalDates = value;
	}

	/**
	 * Gets whether the signature of the message is kept.
	 */
	public final boolean getPreserveSignature()
	{
		return this.preserveSignature;
	}

	/**
	 * Sets whether the signature of the message is kept.
	 */
	public final void setPreserveSignature(boolean value)
	{
		this.preserveSignature = value;
	}

	/**
	 * Gets the handler that receives progress events of the conversion.
	 */
	public final ConversionProgressEventHandler getCustomProgressHandler()
	{
		return this.customProgressHandler;
	}

	/**
	 * Sets the handler that receives progress events of the conversion.
	 */
	public final void setCustomProgressHandler(ConversionProgressEventHandler value)
	{
		this.customProgressHandler = value;
	}

	/**
	 * Gets the progress of the conversion, as reported to the handler.
	 */
	final ProgressEventHandlerInfo getProgressInfo()
	{
		return this.progressInfo;
	}
}
