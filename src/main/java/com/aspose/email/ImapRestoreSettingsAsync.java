package com.aspose.email;

import com.aspose.email.system.AsyncCallback;

/**
 * Settings of an asynchronous restore: the restore settings, the connection to use, and the
 * callback and state of the asynchronous operation.
 */
public class ImapRestoreSettingsAsync extends ImapRestoreSettings
{
	private IConnection connection;

	private AsyncCallback callback;

	private Object state;

	/**
	 * Initializes a new instance of the ImapRestoreSettingsAsync class.
	 */
	public ImapRestoreSettingsAsync()
	{
	}

	/**
	 * Initializes a new instance of the ImapRestoreSettingsAsync class with the values of restore
	 * settings.
	 */
	public ImapRestoreSettingsAsync(ImapRestoreSettings settings)
	{
		// Null settings give the defaults, because the copy constructor skips null.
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
