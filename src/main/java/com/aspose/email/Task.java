package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;

/**
 * Represents a task item: the fields that the task formats share.
 */
public abstract class Task
{
	private String subject;
	private String body;
	private MailAddress organizer;
	/**
	 * Attendees can be replaced, even by null. Attachments are final and can only change in place.
	 */
	private MailAddressCollection attendees = new MailAddressCollection();
	private final AttachmentCollection attachments = new AttachmentCollection();
	/**
	 * MinValue stands for no date, and both dates start there.
	 */
	private DateTime startDateTime = DateTime.MinValue.Clone();
	private DateTime dueDateTime = DateTime.MinValue.Clone();
	private int percentComplete;
	private String uniqueId;
	private String relatedTo;
	/**
	 * Priority, sequence and percent complete all start at 0.
	 */
	private int priority;
	private int sequenceId;

	/**
	 * Gets the subject of the task.
	 */
	public final String getSubject()
	{
		return subject;
	}

	public final void setSubject(String value)
	{
		subject = value;
	}

	/**
	 * Gets the body of the task.
	 */
	public final String getBody()
	{
		return body;
	}

	public final void setBody(String value)
	{
		body = value;
	}

	/**
	 * Gets the organizer (the assigner) of the task.
	 */
	public final MailAddress getOrganizer()
	{
		return organizer;
	}

	public final void setOrganizer(MailAddress value)
	{
		organizer = value;
	}

	/**
	 * Gets the attendees (the assignees) of the task.
	 */
	public final MailAddressCollection getAttendees()
	{
		return attendees;
	}

	public final void setAttendees(MailAddressCollection value)
	{
		attendees = value;
	}

	/**
	 * Gets the attachments of the task.
	 */
	public final AttachmentCollection getAttachments()
	{
		return attachments;
	}

	/**
	 * Gets the start date of the task (DateTime.MinValue when none).
	 */
	public final DateTime getStartDateTime()
	{
		// Returns the stored instance, not a clone.
		return startDateTime;
	}

	public final void setStartDateTime(DateTime value)
	{
		// Null resets the date to MinValue, meaning no date; otherwise a clone of the value is
		// stored.
		startDateTime = value == null ? DateTime.MinValue.Clone() : value.Clone();
	}

	/**
	 * Gets the due date of the task (DateTime.MinValue when none).
	 */
	public final DateTime getDueDateTime()
	{
		return dueDateTime;
	}

	public final void setDueDateTime(DateTime value)
	{
		dueDateTime = value == null ? DateTime.MinValue.Clone() : value.Clone();
	}

	/**
	 * Gets how much of the task is done, in percent.
	 */
	public final int getPercentComplete()
	{
		return percentComplete;
	}

	public final void setPercentComplete(int value)
	{
		// Stored as given, with no range check.
		percentComplete = value;
	}

	/**
	 * Gets the unique identifier of the task.
	 */
	public final String getUniqueId()
	{
		return uniqueId;
	}

	public final void setUniqueId(String value)
	{
		uniqueId = value;
	}

	/**
	 * Gets the identifier of the item the task relates to.
	 */
	public final String getRelatedTo()
	{
		return relatedTo;
	}

	public final void setRelatedTo(String value)
	{
		relatedTo = value;
	}

	/**
	 * Gets the priority of the task.
	 */
	public final int getPriority()
	{
		return priority;
	}

	public final void setPriority(int value)
	{
		priority = value;
	}

	/**
	 * Gets the revision number of the task.
	 */
	public final int getSequenceId()
	{
		return sequenceId;
	}

	public final void setSequenceId(int value)
	{
		sequenceId = value;
	}

	/**
	 * Saves the task to the stream in the given format.
	 */
	public abstract void save(java.io.OutputStream stream, int saveFormat);

	/**
	 * Saves the task to the file in the given format.
	 */
	public abstract void save(String filePath, int saveFormat);

	/**
	 * Takes the library's Stream, unlike the public overloads, which take a java.io stream or a
	 * path.
	 */
	abstract void saveTo(Stream stream, int saveFormat);
}
