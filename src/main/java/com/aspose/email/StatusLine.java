package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class StatusLine extends SmtpMultilineCommand
{
	private volatile String tag;
	
	/**
	 Initializes a new instance.
	 
	 @param request The request.
	 @param message The message.
	 */	
	public StatusLine(CompletableRequest request, String message)
	{
		super(StringDecoder.decode(new byte[]{}), request, message);
	}
	
	/**
	 Initializes a new instance.
	 
	 @param request The request.
	 @param tag The tag.
	 @param message The message.
	 */	
	public StatusLine(CompletableRequest request, String tag, String message)
	{
		super(StringDecoder.decode(new byte[]{}), request, message);
		this.tag = tag;
	}
	
	/**
	 Sends the command.
	 */	
	@Override
	public void sendCommand()
	{
		ByteWriter byteWriter = new ByteWriter();
		if (!(StringHelper.isNullOrEmpty(tag)))
		{
			byteWriter.writeString(getPrefix());
			byteWriter.writeChar(' ');
			byteWriter.writeString(tag);
			byteWriter.writeChar(' ');
			byteWriter.writeString(getCommandText());
			byteWriter.writeString(terminator);
			getConnection().send(byteWriter.toByteArray());
		}
		else
		{
			byteWriter.writeString(getCommandText());
			byteWriter.writeString(terminator);
			getConnection().send(byteWriter.toByteArray(), StringHelper.concat(new String[]{Formatter.newLine, StringDecoder.decode(new byte[]{})}));
		}
		setSent(true);
	}
}
