package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/**
 * The result of appending messages to an IMAP folder: the messages appended (with the unique
 * identifier the server gave each), the messages that failed (with their error), and those not
 * processed at all.
 */
public class AppendMessagesResult
{
	private final Dictionary<MailMessage, String> succeeded = new Dictionary<MailMessage, String>();

	private final Dictionary<MailMessage, RuntimeException> failed = new Dictionary<MailMessage, RuntimeException>();

	private final List<MailMessage> unprocessed = new List<MailMessage>();

	/**
	 * Gets the messages appended, with the unique identifier each got.
	 */
	public final Dictionary<MailMessage, String> getSucceeded()
	{
		return succeeded;
	}

	/**
	 * Gets the messages that could not be appended, with their error.
	 */
	public final Dictionary<MailMessage, RuntimeException> getFailed()
	{
		return failed;
	}

	/**
	 * Gets the messages that were not processed.
	 */
	public final List<MailMessage> getUnprocessed()
	{
		return unprocessed;
	}

	/**
	 * Adds the outcome of another append to this one.
	 */
	final void merge(AppendMessagesResult other)
	{
		// A null argument leaves this result unchanged.
		if (other == null)
		{
			return;
		}

		for (KeyValuePair<MailMessage, String> item : other.succeeded)
		{
			// A message already present keeps its first identifier, and the other result's entry
			// is ignored.
			if (!succeeded.containsKey(item.getKey()))
			{
				succeeded.addItem(item.getKey(), item.getValue());
			}
		}

		for (KeyValuePair<MailMessage, RuntimeException> item : other.failed)
		{
			// Likewise, the first error recorded for a message is kept.
			if (!failed.containsKey(item.getKey()))
			{
				failed.addItem(item.getKey(), item.getValue());
			}
		}

		// Appended with no duplicate check, so a message can appear more than once. No list is
		// checked against the others.
		unprocessed.addRange(other.unprocessed);
	}
}
