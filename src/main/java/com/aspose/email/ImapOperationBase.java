package com.aspose.email;

/**
 * An IMAP operation whose work is {@link #executeCore()}.
 */
abstract class ImapOperationBase extends CompletableRequest
{
	protected ImapOperationBase(String name, IConnection connection)
	{
		super(name, connection);
	}

	protected ImapOperationBase(String name, EmailClient client)
	{
		super(name, client);
	}

	protected ImapOperationBase(String name, CompletableRequest parent)
	{
		super(name, parent);
	}

	protected ImapOperationBase(String name, ManagedConnection context)
	{
		super(name, context);
	}

	/**
	 * Gets the settings and session state of the IMAP client the operation runs for.
	 */
	public final ImapConnectionOptions getClient()
	{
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
		// Subclasses supply their work only through executeCore.
		executeCore();
	}

	/**
	 * Does the work of the operation.
	 */
	abstract void executeCore();

	/**
	 * Gets the connection that keeps the selected folder.
	 */
	public final ImapClientContext getFolderSession()
	{
		// The same object as getContext.
		return getContext();
	}
}
