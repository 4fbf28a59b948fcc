package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MessageAppender extends ResultCommandBase
{
	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param policy The request
	 * @param length The length
	 * @param stream The stream that receives the response data
	 */
	public MessageAppender(CompletableRequest policy, int length, Stream stream) {
		super(MessageDecoder.decode(new byte[] {}), false, policy, com.aspose.email.internal.numerics.IntegerHelper.formatInt32(length));

		this.outputStream = stream;
	}

	@Override
	public void sendCommand()
	{
		try
		{
			ByteWriter builder = new ByteWriter();
			builder.writeString(this.getTag());
			builder.writeChar(' ');
			builder.writeString(this.getCommandText());
			builder.writeString(this.commandSuffix);
			this.getTransport().send(builder.toByteArray());
		}
		finally
		{
			this.setCompleted(true);
		}
	}

	@Override
	public void loadResult()
	{
		if (this.outputStream == null)
		{
			this.outputStream = new MemoryStream();
		}

		// the first response line is skipped; the remaining lines are joined by a two-byte separator
		for (int i = 1; i < this.getResponses().length; i++)
		{
			EncodedValue value = this.getResponses()[i];
			this.outputStream.write(value.getData(), 0, value.getData().length);

			if (i + 1 < this.getResponses().length)
			{
				this.outputStream.write(new byte[] {}, 0, 2);
			}
		}

		this.outputStream.seek(0L, 0);
	}

	private volatile Stream outputStream;
}
