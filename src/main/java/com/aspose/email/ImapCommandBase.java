package com.aspose.email;

/**
 * An IMAP request whose work is its {@link #execute()}: run on the connection's queue, or
 * called directly within another request.
 */
abstract class ImapCommandBase extends CompletableRequest
{
	protected ImapCommandBase(String name, IConnection connection)
	{
		super(name, connection);
	}

	protected ImapCommandBase(String name, EmailClient client)
	{
		super(name, client);
	}

	protected ImapCommandBase(String name, CompletableRequest parent)
	{
		super(name, parent);
	}

	protected ImapCommandBase(String name, ManagedConnection context)
	{
		super(name, context);
	}

	/**
	 * Gets the settings and session state of the IMAP client the operation runs for.
	 */
	public final ImapConnectionOptions getClient()
	{
		// The cast needs the connection's pool to be ImapConnectionOptions; any other pool throws
		// ClassCastException.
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
		// The queue and a direct call both end in execute, so the work is the same either way.
		execute();
	}
}
