package com.aspose.email;

/**
 * <p>The settings of a request for the tracking report of a message.</p>
 */
public class GetMessageTrackingReportOptions
{
	/**
	 * The string fields stay null until they are set.
	 */
	private String scope;
	private MailAddress recipientFilter;
	private String diagnosticsLevel;
	private String messageTrackingReportId;
	/**
	 * Starts at -1, meaning no template, so a new instance does not ask for 0, the summary.
	 */
	private int reportTemplate = -1;
	/**
	 * False unless it is set.
	 */
	private boolean returnQueueEvents;

	/**
	 * Initializes a new instance of the {@link GetMessageTrackingReportOptions} class.
	 */
	public GetMessageTrackingReportOptions()
	{
	}

	/**
	 * Gets the scope.
	 */
	public final String getScope()
	{
		return this.scope;
	}

	/**
	 * Sets the scope.
	 */
	public final void setScope(String value)
	{
		this.scope = value;
	}

	/**
	 * Gets the recipient filter.
	 */
	public final MailAddress getRecipientFilter()
	{
		return this.recipientFilter;
	}

	/**
	 * Sets the recipient filter.
	 */
	public final void setRecipientFilter(MailAddress value)
	{
		this.recipientFilter = value;
	}

	/**
	 * Gets the diagnostics level.
	 */
	public final String getDiagnosticsLevel()
	{
		return this.diagnosticsLevel;
	}

	/**
	 * Sets the diagnostics level.
	 */
	public final void setDiagnosticsLevel(String value)
	{
		this.diagnosticsLevel = value;
	}

	/**
	 * Gets the message tracking report id.
	 */
	public final String getMessageTrackingReportId()
	{
		return this.messageTrackingReportId;
	}

	/**
	 * Sets the message tracking report id.
	 */
	public final void setMessageTrackingReportId(String value)
	{
		this.messageTrackingReportId = value;
	}

	/**
	 * Gets the report template: 0 summary, 1 recipient path, -1 none.
	 */
	public final int getReportTemplate()
	{
		return this.reportTemplate;
	}

	/**
	 * Sets the report template: 0 summary, 1 recipient path, -1 none.
	 */
	public final void setReportTemplate(int value)
	{
		this.reportTemplate = value;
	}

	/**
	 * Gets the return queue events.
	 */
	public final boolean isReturnQueueEvents()
	{
		return this.returnQueueEvents;
	}

	/**
	 * Sets the return queue events.
	 */
	public final void setReturnQueueEvents(boolean value)
	{
		this.returnQueueEvents = value;
	}

}
