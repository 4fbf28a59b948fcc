/*
 * Keeps the user name and password given at construction and passes them, with this operation, to
 * an ImapLoginCommand when executeCore runs.
 */
package com.aspose.email;

class ImapLoginOperation extends ImapOperationBase
{
	private final String userName;

	private final String password;

	public ImapLoginOperation(IConnection connection, String userName, String password)
	{
		super(MessageDecoder.decode(new byte[] {}), connection);
		this.userName = userName;
		this.password = password;
	}

	public ImapLoginOperation(EmailClient client, String userName, String password)
	{
		super(MessageDecoder.decode(new byte[] {}), client);
		this.userName = userName;
		this.password = password;
	}

	/**
	 * The credentials are final, so every execution logs in with the same pair.
	 */
	@Override
	void executeCore()
	{
		new ImapLoginCommand(this, this.userName, this.password).execute();
	}
}
