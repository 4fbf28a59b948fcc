/*
 * Multiline SMTP command that sends its name, a decoded separator, its argument and the terminator
 * in one transport call. It accepts 250 and 251, treats the listed 4xx and 5xx codes as
 * non-errors, and throws SmtpException for any other code.
 */
package com.aspose.email;

class SmtpMessageCommand extends SmtpMultilineCommand
{
	public SmtpMessageCommand(CompletableRequest request, String message)
	{
		super(StringDecoder.decode(new byte[]{}), request, message);
	}

	@Override
	public void sendCommand()
	{
		ByteWriter w = new ByteWriter();
		w.writeString(getCommandName());
		w.writeString(StringDecoder.decode(new byte[]{}));
		w.writeString(getArgument());
		w.writeString(terminator);
		getTransport().send(w.toByteArray());
		// Marked sent only after the transport send returns, so a failed send leaves it unsent.
		setSent(true);
	}

	public final String getArgumentText()
	{
		return getArgument();
	}

	@Override
	public void parseResponse()
	{
		super.parseResponse();
		switch (getStatusCode())
		{
		case 250: case 251:
			break;

		case 450: case 452: case 550:
		case 551: case 552: case 553:
			// a refused recipient is reported by its status code, not as an error
			setError(null);
			break;

		default:
			// Any other code below 400 counts as a protocol violation. Codes 400 and above raise
			// SmtpException carrying the status code.
			if (getStatusCode() < 400)
				throw new SmtpException("The server committed a protocol violation.",getResponseText());
			else
				throw new SmtpException(getStatusCode(),getResponseText(), true);
		}
	}
}
