/*
 * Runs the SMTP DATA exchange as a state machine driven by repeated awaitResponse, sendCommand and
 * parseResponse calls. State starts at 0, so awaitResponse must run first to move to SEND_COMMAND.
 * sendCommand then sends the command line, and parseResponse expects 354 and moves to SEND_DATA.
 * The next sendCommand sends the body, as bytes or an attached stream, with the end marker.
 * parseResponse then expects 250 and moves to COMMAND_SENT.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class SmtpDataCommand extends SmtpMultilineCommand
{
	private volatile byte[] body;
	private Stream bodyStream;
	/**
	 * 0 is the unstarted state; the named states follow from it in order.
	 */
	private volatile int state = 0;

	private static final int SEND_COMMAND = 1;
	private static final int SEND_DATA = 2;
	private static final int COMMAND_SENT = 3;

	/**
	 * Initializes new instance of SmtpDataCommand class
	 * @param binding Binding of the command.
	 * @param data Contents of Mail Message.
	 */
	public SmtpDataCommand(CompletableRequest binding, byte[] data)
	{
		super(MessageDecoder.decode(new byte[]{}), binding);
		this.body = data;
	}

	/**
	 * Initializes new instance of SmtpDataCommand class
	 * @param binding Binding of the command.
	 * @param messageContent Stream with the contents of Mail Message.
	 */
	public SmtpDataCommand(CompletableRequest binding, Stream messageContent)
	{
		super(MessageDecoder.decode(new byte[]{}), binding);
		this.bodyStream = messageContent;
	}

	/**
	 * Awaits server response.
	 */

	@Override
	public void awaitResponse()
	{
		eventLock.waitOne();
		switch (this.state)
		{
			case 0:
				state = SEND_COMMAND;
				// The event is reset so that the next wait blocks again until it is signalled.
				eventLock.reset();
				break;
			case SEND_COMMAND:
				parseResponse();
				break;
			case SEND_DATA:
				// Nothing is parsed in this state; the 250 check runs only when parseResponse
				// itself is called in SEND_DATA.
				break;
			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	/**
	 * Sends command to server.
	 */

	@Override
	public void sendCommand()
	{
		com.aspose.email.ByteWriter writer = new ByteWriter();
		switch (state)
		{
			case SEND_COMMAND:
				writer.writeString(this.getCommandText());
				writer.writeString(this.command);
				this.getConnection().send(writer.toByteArray());
				break;
			case SEND_DATA:
				if (body != null)
				{
					writer.writeBytes(body);
				}
				// A '.' written between two writes of the command field forms the line that ends
				// the data.
				writer.writeString(this.command);
				writer.writeChar('.');
				writer.writeString(this.command);
				this.setRunning(true);
				// A stream body is attached to the connection rather than copied into the written
				// bytes.
				if (bodyStream != null)
				{
					this.getConnection().attachStream(bodyStream);
				}
				this.getConnection().send(writer.toByteArray());
				break;
			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}

	/**
	 * Parses DATA command response and performs error check.
	 */

	@Override
	public void parseResponse()
	{
		//super class parses server response
		super.parseResponse();


		final int SMTP_REPLY_VALID_CODE = 250;
		final int SMTP_START_DATA = 354;

		switch (state)
		{
			case SEND_COMMAND:
				// The state advances before the code is checked, so a rejected reply still leaves
				// the command in SEND_DATA.
				state = SEND_DATA;
				switch (this.getStatusCode())
				{
					case SMTP_START_DATA:
						return ;

					default:
						// Codes below 400 other than 354 are treated as a protocol violation,
						// while codes of 400 and above carry the server's code and text.
						if (this.getStatusCode() < 400)
						{
							throw new SmtpException("The server committed a protocol violation.", this.getResponseText());
						}
						else
						{
							throw new SmtpException(this.getStatusCode(), this.getResponseText(), true);
						}
				}

			case SEND_DATA:
				state = COMMAND_SENT;
				// Only 250 accepts the data; for example, 552 throws with that code, and 300
				// throws as a protocol violation.
				switch (this.getStatusCode())
				{
					case SMTP_REPLY_VALID_CODE:
						return ;
					default:
						if (this.getStatusCode() >= 400)
						{
							throw new SmtpException(this.getStatusCode(), this.getResponseText(), true);
						}
						throw new SmtpException("The server committed a protocol violation.", this.getResponseText());
				}

			default:
				throw new SmtpException("Unexpected error arisen while operation executing");
		}
	}
}
