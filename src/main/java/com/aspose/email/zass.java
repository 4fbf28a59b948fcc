package com.aspose.email;

class zass extends zej
{
	public zass(zjh poolItem)
	{
		super(zbit.a(new byte[]{}), poolItem.e().m());

		a(poolItem);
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
	void a()
	{
		new zasr(this).A();
	}
}
