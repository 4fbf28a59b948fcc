package com.aspose.email;

/**
 * An IMAP operation of several commands. Its work is {@link #perform()}, unless a subclass
 * overrides {@link #run()} itself.
 */
abstract class ImapOperation extends CompletableRequest
{
	protected ImapOperation(String name, IConnection connection)
	{
		super(name, connection);
	}

	protected ImapOperation(String name, EmailClient client)
	{
		super(name, client);
	}

	protected ImapOperation(String name, CompletableRequest parent)
	{
		super(name, parent);
	}

	protected ImapOperation(String name, ManagedConnection context)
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
		// Unless a subclass overrides run, the work is perform.
		perform();
	}

	/**
	 * Does the work of the operation.
	 */
	void perform()
	{
		// Throws unless overridden, so a subclass must override perform or run.
		throw new AsposeInvalidOperationException("The operation defines no work.");
	}

	/**
	 * Defaults to 0, which lets the operation split its steps over several connections.
	 */
	private volatile int executionMode;

	/**
	 * Gets or sets how the operation runs its steps: 0 lets it split them over several
	 * connections, 1 runs them one after the other.
	 */
	public final int getExecutionMode()
	{
		return executionMode;
	}

	public final void setExecutionMode(int value)
	{
		executionMode = value;
	}

	/**
	 * Gets the connection that keeps the selected folder.
	 */
	public final ImapClientContext getFolderSession()
	{
		// The same object as getContext.
		return getContext();
	}
}
