package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

public class SSPIException extends AsposeException
{
	/** 
	 SSPI error code.
	 
	*/
	private int privateErrorCode;
	public final int getErrorCode()
	{
		return privateErrorCode;
	}

	/** 
	 Initializes a new instance of the class. 
	 
	 @param errorCode SSPI error code.
	 @param message The message.
	*/
	SSPIException(int errorCode, String message)
	{
		super(errorCode != 0 ? StringHelper.format(zbit.a(new byte[]{}), new Object[]{Integer.valueOf(errorCode), message}) : StringHelper.format(zbit.a(new byte[]{}), new Object[]{message}));
		this.privateErrorCode = errorCode;
	}

	/** 
	 Initializes a new instance of the class. 
	 
	 @param format Formatted message string.
	 @param parameters The arguments to format the message string.
	*/
	public SSPIException(String format, Object ...parameters)
	{
		super(StringHelper.format(format, parameters));
	}

	/** 
	 Initializes a new instance of the class. 
	 
	 @param message The message.
	*/
	public SSPIException(String message)
	{
		this(0, message);
	}

	/** 
	 Initializes a new instance of the class.
	*/
	public SSPIException()
	{
		super();
	}

	/** 
	 Initializes a new instance of the class.
	 
	 @param message The message.
	 @param innerException An inner exception.
	*/
	public SSPIException(String message, com.aspose.email.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/** 
	 Constructs the exception.
	 
	 @param innerException The inner exception.
	*/
	public SSPIException(com.aspose.email.system.exceptions.Exception innerException)
	{
		super(innerException);
	}
}
