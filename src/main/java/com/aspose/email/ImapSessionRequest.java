package com.aspose.email;

/**
 * A request that sets up an IMAP session; its work is its {@link #execute()}.
 */
abstract class ImapSessionRequest extends CompletableRequest
{
	protected ImapSessionRequest(String name, IConnection connection)
	{
		super(name, connection);
	}

	protected ImapSessionRequest(String name, EmailClient client)
	{
		super(name, client);
	}

	protected ImapSessionRequest(String name, CompletableRequest parent)
	{
		super(name, parent);
	}

	protected ImapSessionRequest(String name, ManagedConnection context)
	{
		super(name, context);
	}

	/**
	 * Gets the settings and session state of the IMAP client the operation runs for.
	 */
	public final ImapConnectionOptions getClient()
	{
		// The connection's pool must be the IMAP client's options; any other pool makes this cast
		// throw ClassCastException.
		return (ImapConnectionOptions) getConnection().getPool();
	}

	/**
	 * Gets the IMAP connection the operation runs on.
	 */
	public final ImapClientContext getContext()
	{
		return (ImapClientContext) getConnection();
	}

	@Override
	void run()
	{
		// A queued run does just the work of execute().
		execute();
	}

	/**
	 * Sets the connection the session is set up on.
	 */
	final void setClientContext(ImapClientContext value)
	{
		setConnection(value);
	}
}
