package com.aspose.email;

/**
 * <p>The text of an automatic reply and its language.</p>
 */
public class ReplyBody
{
	private final String message;
	private final String language;

	/**
	 * Initializes a new instance of the {@link ReplyBody} class.
	 *
	 * @param message The reply text.
	 * @param language The language of the text.
	 */
	public ReplyBody(String message, String language)
	{
		// Neither argument is checked; a null message or language is kept and returned as given.
		this.message = message;
		this.language = language;
	}

	/**
	 * Gets the reply text.
	 */
	public final String getMessage()
	{
		return this.message;
	}

	/**
	 * Gets the language of the text.
	 */
	public final String getLanguage()
	{
		return this.language;
	}
}
