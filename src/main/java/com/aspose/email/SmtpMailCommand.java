/*
 * Sends one SMTP command line built from the command, a decoded separator string, the argument and
 * value. Any reply other than 250 becomes an SmtpException.
 */
package com.aspose.email;

class SmtpMailCommand extends SmtpMultilineCommand
{
	public SmtpMailCommand(CompletableRequest request, String senderAddress)
	{
		super(StringDecoder.decode(new byte[] {}), request, senderAddress);
	}

	@Override
	public void sendCommand()
	{
		ByteWriter toSend = new ByteWriter();
		toSend.writeString(getCommand());
		toSend.writeString(StringDecoder.decode(new byte[] {}));
		toSend.writeString(getArgument());
		toSend.writeString(value);
		getConnection().send(toSend.toByteArray());
		setRunning(true);
	}

	@Override
	public void parseResponse()
	{
		super.parseResponse();
		switch (getStatusCode())
		{
			case 250:
				return;
			default:
				// A reply below 400, such as 354, is reported as a protocol violation, while 450
				// or 550 pass their status code into the exception.
				if (getStatusCode() < 400)
				{
					throw new SmtpException(
							"The server committed a protocol violation.",
							getResponseText());
				}

				throw new SmtpException(getStatusCode(), getResponseText(), true);
		}
	}
}
