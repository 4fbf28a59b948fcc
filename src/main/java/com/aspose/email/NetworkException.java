package com.aspose.email;

public class NetworkException extends com.aspose.email.system.exceptions.Exception
{	
	private static final long serialVersionUID = 1L;

	/** 
	 Creates a new instance of the NetworkException
	*/
	public NetworkException()
	{
		this(StringDecoder.a(new byte[] {}));
	}

	/** 
	 Creates a new instance of the NetworkException
	 
	 @param message Exception message
	*/
	public NetworkException(String message)
	{
		super(message);
	}

	/** 
	 Creates a new instance of the NetworkException
	 
	 @param message Exception message
	 @param inner Inner exception
	*/
	public NetworkException(String message, com.aspose.email.system.exceptions.Exception inner)
	{
		super(message, inner);
	}
}
