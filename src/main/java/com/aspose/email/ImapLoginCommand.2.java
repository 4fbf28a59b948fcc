package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ImapLoginCommand extends ImapCommand
{
	private final String userName;

	private final String password;

	public ImapLoginCommand(CompletableRequest request, String userName, String password)
	{
		super(MessageDecoder.decode(new byte[] {}), request);
		this.userName = userName;
		this.password = password;
	}

	@Override
	public String getCommandText()
	{
		return StringHelper.format(MessageDecoder.decode(new byte[] {}), new Object[] { ImapUtf7.encode(this.userName), ImapUtf7.encode(this.password) });
	}
}
