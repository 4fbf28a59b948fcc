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

			writer.writeString(getName()).writeChar(' ').writeString(getArgument()).write(data);

			TextBuilder trace = new TextBuilder();

			trace.append(getName()).append(' ').append(Formatter.PLACEHOLDER).append(StringDecoder.decode(new byte[]{}));

			this.getSession().send(writer.toByteArray(), trace.toString());
		}
		finally
		{
			setCompleted(true);
		}
	}

}
