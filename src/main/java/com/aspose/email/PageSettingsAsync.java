package com.aspose.email;

import com.aspose.email.system.AsyncCallback;

/**
 * Settings of an asynchronous listing of messages by page: the page settings, the connection to
 * use, and the callback and state of the asynchronous operation.
 */
public class PageSettingsAsync extends PageSettings
{
	private IConnection connection;

	private AsyncCallback callback;

	private Object state;

	/**
	 * Initializes a new instance of the PageSettingsAsync class.
	 */
	public PageSettingsAsync()
	{
	}

	/**
	 * Initializes a new instance of the PageSettingsAsync class with the values of page settings.
	 */
	public PageSettingsAsync(PageSettings settings)
	{
		// This copies the folder name, sort order and exception setting; connection, callback and
		// state start null. Null settings give the defaults.
		super(settings);
	}

	/**
	 * Gets or sets the connection to use, or null for the client's.
	 */
	public final IConnection getConnection()
	{
		return connection;
	}

	public final void setConnection(IConnection value)
	{
		connection = value;
	}

	/**
	 * Gets or sets the callback of the asynchronous operation.
	 */
	public final AsyncCallback getCallback()
	{
		return callback;
	}

	public final void setCallback(AsyncCallback value)
	{
		callback = value;
	}

	/**
	 * Gets or sets the user-defined state of the asynchronous operation.
	 */
	public final Object getState()
	{
		return state;
	}

	public final void setState(Object value)
	{
		state = value;
	}
}
