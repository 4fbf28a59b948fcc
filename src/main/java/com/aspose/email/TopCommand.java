package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

/** 
 <p>A result of the TOP command.</p>
*/
class TopCommand extends ResultCommandBase
{
	private volatile MailMessage message;
	
	/**
	 <p>Returns parsed mail message.</p>
	*/
	public MailMessage getMessage()
	{
		return message;
	}
	
	/** 
	 <p>Constructor of TopCommand class.</p>
	 
	 @param request
	 @param messageNumber Message  ordinal  at the mail server. The first message has an number of 1.
	 @param linesNumber Number of lines to retrieve.
	*/
	public TopCommand(com.aspose.email.CompletableRequest request, int messageNumber, int linesNumber)
	{
		this(request, StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ messageNumber, linesNumber }));
	}

	/** 
	 <p>Constructor of TopCommand class.</p>
	 
	 @param request
	 @param parameters Request parameters.
	*/
	public TopCommand(CompletableRequest request, String parameters)
	{
		super(MessageDecoder.decode(new byte[]{ }), false, request, parameters);
	}

	/** 
	 <p>Constructor of TopCommand class.</p>
	 
	 @param socket Connection to the server.
	 @param messageNumber Message  ordinal  at the mail server. The first message has an number of 1.
	 @param linesNumber Number of lines to retrieve.
	*/
	public TopCommand(IConnection socket, int messageNumber, int linesNumber)
	{
		this(socket, StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ messageNumber, linesNumber }));
	}

	/** 
	 <p>Constructor of TopCommand class.</p>
	 
	 @param socket Connection to the server.
	 @param parameters Request parameters.
	*/
	public TopCommand(IConnection socket, String parameters)
	{
		super(MessageDecoder.decode(new byte[]{ }), false, socket, parameters);
	}

	@Override
	public void loadResult()
	{
		if (getResponses() == null || getResponses().length == 0)
		{
			throw new Pop3Exception("The server returned an invalid response to the TOP command.");
		}
		
		if (getResponses().length <= 1 || getResponses()[0].getType() != 1)
		{
			throw new Pop3Exception(StringHelper.concat(new String[]{ "The server returned an invalid response to the TOP command.", getResponses()[0].toString() }));
		}
		
		try
		{
			TextBuilder messageBuilder = new TextBuilder();
			for (int i = 1; i < getResponses().length; i++)
			{
				messageBuilder.append(getResponses()[i].getText());
			}
			message = MailMessage.loadFromStream(new ReadOnlyMemoryStream(messageBuilder));
		}
		catch(RuntimeException ex)
		{
			throw new Pop3Exception("The server returned an invalid response to the TOP command.", ex);
		}
	}
}
