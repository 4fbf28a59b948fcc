package com.aspose.email;

import com.aspose.email.internal.streams.StreamWriteAction;
import com.aspose.email.internal.streams.ActionRunner;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Date;

/**
 * Represents a MAPI task item
 * 
 */
public final class ExchangeTask extends Task
{
	private int status;
	private int totalWork;
	private DateTime completionDateTime;

	/**
	 * Gets the task status.
	 * 
	 * @return Integer
	 */
	public final int getStatus()
	{
		return status;
	}

	/**
	 * Sets the task status.
	 * 
	 */
	public final void setStatus(int value)
	{
		status = value;
	}

	/**
	 * Gets the number of total hours used to complete the task.
	 * 
	 * @return Integer
	 */
	public final int getTotalWork()
	{
		return totalWork;
	}

	/**
	 * Sets the number of total hours used to complete the task.
	 * 
	 */
	public final void setTotalWork(int value)
	{
		totalWork = value;
	}

	private int actualWork;

	/**
	 * Gets the number of actual hours used to complete the task.
	 * 
	 * @return Integer
	 */
	public final int getActualWork()
	{
		return actualWork;
	}

	/**
	 * Sets the number of actual hours used to complete the task.
	 * 
	 */
	public final void setActualWork(int value)
	{
		actualWork = value;
	}

	private String mileage;

	/**
	 * Gets the mileage specified for the task
	 * 
	 * @return String
	 */
	public final String getMileage()
	{
		return mileage;
	}

	/**
	 * Sets the mileage specified for the task
	 * 
	 */
	public final void setMileage(String value)
	{
		mileage = value;
	}

	private String billingInformation;

	/**
	 * Gets the billing information for the task
	 * 
	 * @return String
	 */
	public final String getBillingInformation()
	{
		return billingInformation;
	}

	/**
	 * Sets the billing information for the task
	 * 
	 */
	public final void setBillingInformation(String value)
	{
		billingInformation = value;
	}

	private StringCollection companies;

	/**
	 * Gets the companies associated with the task
	 * 
	 * @return StringCollection
	 */
	public final StringCollection getCompanies()
	{
		return companies;
	}

	/**
	 * Sets the companies associated with the task
	 * 
	 */
	public final void setCompanies(StringCollection value)
	{
		companies = value;
	}

	private RecurrencePattern recurrencePattern;

	/**
	 * Gets the recurrence pattern
	 * 
	 * @return RecurrencePattern
	 */
	public final RecurrencePattern getRecurrencePattern()
	{
		return recurrencePattern;
	}

	/**
	 * Sets the recurrence pattern
	 * 
	 */
	public final void setRecurrencePattern(RecurrencePattern value)
	{
		recurrencePattern = value;
	}

	private DateTime reminderDateTime;

	/**
	 * Gets the date to remind at.
	 * 
	 * @return Date
	 */
	public final Date getReminderDate()
	{
		return DateTime.toJava(getReminderDateTime());
	}

	DateTime getReminderDateTime()
	{
		return reminderDateTime;
	}

	/**
	 * Sets the date to remind at.
	 * 
	 */
	public final void setReminderDate(Date value)
	{
		setReminderDateTime(DateTime.fromJava(value));
	}

	void setReminderDateTime(DateTime value)
	{
		value.CloneTo(reminderDateTime);
	}

	private boolean bodyHtml;

	/**
	 * Gets the value indicating if the body is html or not
	 * 
	 * @return Boolean
	 */
	public final boolean isBodyHtml()
	{
		return bodyHtml;
	}

	/**
	 * Sets the value indicating if the body is html or not
	 * 
	 */
	public final void setBodyHtml(boolean value)
	{
		bodyHtml = value;
	}

	/**
	 * Gets the task completion date.
	 * 
	 * @return Date
	 */
	public final Date getCompletionDate()
	{
		return DateTime.toJava(getCompletionDateTime());
	}

	DateTime getCompletionDateTime()
	{
		return completionDateTime;
	}

	/**
	 * Sets the task completion date.
	 * 
	 */
	public final void setCompletionDate(Date value)
	{
		setCompletionDateTime(DateTime.fromJava(value));
	}

	void setCompletionDateTime(DateTime value)
	{
		value.CloneTo(completionDateTime);
	}

	private java.lang.String timezoneId;

	/**
	 * Discontinued. Gets the timezone Id.
	 * 
	 * @return System.String
	 */
	@Deprecated
	public final java.lang.String getTimezoneId()
	{
		return timezoneId;
	}

	/**
	 * Discontinued. Sets the timezone Id.
	 * 
	 */
	@Deprecated
	public final void setTimezoneId(java.lang.String value)
	{
		timezoneId = value;
	}

	private java.lang.String uniqueUri;

	/**
	 * Gets the task unique uri.
	 * 
	 * @return System.String
	 */
	public final java.lang.String getUniqueUri()
	{
		return uniqueUri;
	}

	/**
	 * Sets the task unique uri.
	 * 
	 */
	public final void setUniqueUri(java.lang.String value)
	{
		uniqueUri = value;
	}

	public ExchangeTask()
	{
		this.status = 0;
		this.completionDateTime = new DateTime();
		this.companies = new StringCollection();
		this.reminderDateTime = new DateTime();
	}

	/**
	 * Provides the way to save the task to the stream in the specified format.
	 * 
	 * @param stream A stream for the output.
	 * @param saveFormat The format to save the task in.
	 */
	@Override
	public void save(final java.io.OutputStream stream, final int saveFormat)
	{
		ActionRunner.run(new StreamWriteAction(stream)
		{
			@Override
			public void writeTo(Stream targetStream)
			{
				saveTo(targetStream, saveFormat);
			}
		});
	}

	/**
	 * Provides the way to save an object of ExchangeTask to the stream in the specified format.
	 * 
	 * @param stream An output stream.
	 * @param saveFormat Specifies the format of the Task.
	 */
	@Override
	void saveTo(Stream stream, int saveFormat)
	{
		(new TaskConverter(this)).convert().writeToStream(stream, saveFormat);
	}

	/**
	 * Provides the way to save an object of ExchangeTask to the file in the specified format.
	 * 
	 * @param filePath File path to save the Exchange Task to
	 * @param saveFormat Specifies the format of the Task.
	 */
	@Override
	public void save(java.lang.String filePath, int saveFormat)
	{
		(new TaskConverter(this)).convert().save(filePath, saveFormat);
	}
}
