/*
 * Single-result command that writes its tag, a space, its name and its text to the connection as
 * one byte buffer.
 */
package com.aspose.email;

class DirectWriteCommand extends SingleResultCommand
{
	public DirectWriteCommand(CompletableRequest rq, String data)
	{
		super(MessageDecoder.decode(new byte[] { }), rq, data);
	}

	@Override
	public void execute()
	{
		try
		{

			ByteWriter writer = new ByteWriter();
			writer.writeString(getTag());
			writer.writeChar(' ');
			writer.writeString(getCommandName());
			writer.writeString(getCommandText());
			getConnection().write(writer.toByteArray());

		}
		finally
		{
			// Runs in finally, so the command is marked completed even when building or writing
			// the bytes throws.
			setCompleted(true);
		}
	}
}
