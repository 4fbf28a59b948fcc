/*
 * Single-result command that sends its name, a space, its text and commandSuffix as one byte
 * array, with a trace line that has Formatter.PLACEHOLDER in place of the text.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class HeaderFileWriter extends SingleResultCommand
{
	public HeaderFileWriter(CompletableRequest request, String merge)
	{
		super(StringDecoder.decode(new byte[]{}), request, merge);
	}

	@Override
	public void execute()
	{
		try
		{
			ByteWriter writer = new ByteWriter();

			writer.writeString(getCommandName()).writeChar(' ').writeString(getCommandText()).writeString(commandSuffix);

			TextBuilder trace = new TextBuilder();

			trace.append(getCommandName()).append(' ').append(Formatter.PLACEHOLDER).append(StringDecoder.decode(new byte[]{}));

			this.getConnection().send(writer.toByteArray(), trace.toString());
		}
		finally
		{
			// Set in finally so the command is marked complete even when building or sending
			// throws.
			setCompleted(true);
		}
	}

}
