package com.aspose.email;

/**
 * A task of an email client, run on its connection.
 */
abstract class EmailClientTask extends CompletableRequest
{
	protected EmailClientTask(String name, IConnection connection)
	{
		super(name, connection);
	}

	protected EmailClientTask(String name, EmailClient client)
	{
		super(name, client);
	}

	protected EmailClientTask(String name, CompletableRequest parent)
	{
		super(name, parent);
	}

	protected EmailClientTask(String name, ManagedConnection context)
	{
		super(name, context);
	}

	/**
	 * Gets the settings and session state of the IMAP client the operation runs for.
	 */
	public final ImapConnectionOptions getClient()
	{
		// The cast throws ClassCastException unless the connection's pool is an
		// ImapConnectionOptions, so call this only for IMAP tasks.
		return (ImapConnectionOptions) getConnection().getPool();
	}

	/**
	 * Gets the IMAP connection the operation runs on.
	 */
	public final ImapClientContext getContext()
	{
		// The same rule applies here: the connection itself must be an ImapClientContext.
		return (ImapClientContext) getConnection();
	}
}
