package com.aspose.email;

/**
 * <p>The out-of-office mail tip of a recipient: the automatic reply and the period it is sent in.</p>
 */
public class OutOfOfficeMailTip
{
	private final ReplyBody replyBody;
	private final DateRange duration;

	/**
	 * Initializes a new instance of the {@link OutOfOfficeMailTip} class.
	 *
	 * @param replyBody The automatic reply.
	 * @param duration The period the reply is sent in.
	 */
	public OutOfOfficeMailTip(ReplyBody replyBody, DateRange duration)
	{
		// Both references are stored as given, null included, and the getters return them
		// unchanged; nothing can replace them afterwards.
		this.replyBody = replyBody;
		this.duration = duration;
	}

	/**
	 * Gets the automatic reply.
	 */
	public final ReplyBody getReplyBody()
	{
		return this.replyBody;
	}

	/**
	 * Gets the period the reply is sent in.
	 */
	public final DateRange getDuration()
	{
		return this.duration;
	}
}
