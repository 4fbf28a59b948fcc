package com.aspose.email;

/**
 * <p>A message with an AMP for Email part: an alternate view of media type text/x-amp-html beside the
 * plain text and HTML bodies.</p>
 */
public class AmpMessage extends MailMessage
{
	/** The media type of the AMP HTML view. */
	static final String ampMediaType = "text/x-amp-html";

	/** The key the AMP view is found by in the alternate views: its media type. */
	static final String ampViewKey = ampMediaType;

	/** The AMP HTML body, as read from the AMP view. */
	String ampHtmlBody;

	/**
	 * <p>Initializes a new instance of the AmpMessage class.</p>
	 */
	public AmpMessage()
	{
	}

	/**
	 * <p>Gets the AMP HTML body.</p>
	 */
	public final String getAmpHtmlBody()
	{
		return ampHtmlBody;
	}

	/**
	 * <p>Sets the AMP HTML body, held as the message's AMP view, which saving writes out.</p>
	 */
	public final void setAmpHtmlBody(String value)
	{
		// The field keeps the text exactly as given.
		ampHtmlBody = value;
		// The view is stored under the AMP media type, in the message's body encoding.
		addAlternateView2(ampMediaType, AlternateView.create(value, bodyEncoding, ampMediaType));
	}
}
