/*
 * Operation whose run executes one zasr command; it can be bound to a pooled connection, a
 * connection or a client.
 */
package com.aspose.email;

class zass extends CompletableRequest
{
	public zass(ManagedConnection poolItem)
	{
		super(zbit.a(new byte[]{}), poolItem.getPool().getClient());

		setConnection(poolItem);
	}

	public zass(IConnection connection)
	{
		// Use connection.
		super(zbit.a(new byte[]{}), connection);
	}

	public zass(EmailClient client)
	{
		super(zbit.a(new byte[]{}), client);
	}

	@Override
	void run()
	{
		new zasr(this).execute();
	}
}
