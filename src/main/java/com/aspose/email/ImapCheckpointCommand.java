package com.aspose.email;

/**
 * Requests a checkpoint of the selected mailbox (CHECK, RFC 3501 6.4.1).
 */
class ImapCheckpointCommand extends CompletableRequest
{
	public ImapCheckpointCommand(EmailClient client)
	{
		super("RequestCheckpoint", client);
	}

	public ImapCheckpointCommand(IConnection connection)
	{
		super("RequestCheckpoint", connection);
	}

	@Override
	void run()
	{
		// CHECK runs as a child of this request, on the same connection.
		new CheckCommand(this).execute();
	}

	/**
	 * The CHECK command.
	 */
	private static final class CheckCommand extends ImapCommand
	{
		/**
		 * CHECK takes no arguments.
		 */
		CheckCommand(CompletableRequest parent)
		{
			super("CHECK", parent);
		}
	}
}
