/*
 * Single-result command that disposes its connection once the result has been loaded.
 */
package com.aspose.email;

class SmtpCloseCommand extends SingleResultCommand
{
	public SmtpCloseCommand(CompletableRequest request)
	{
		super(StringDecoder.decode(new byte[]{}), request);
	}

	@Override
	public void loadResult()
	{
		super.loadResult();
		getConnection().dispose();
	}
}
