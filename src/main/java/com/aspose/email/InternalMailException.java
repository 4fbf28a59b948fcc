/*
 * Exception subclass whose three constructors hand no arguments, a message, or a message and cause
 * to the base exception.
 */
package com.aspose.email;

class InternalMailException extends AsposeException
{
	private static final long serialVersionUID = (long)1;
	
	InternalMailException()
	{
		super();
	}
	
	public InternalMailException(String message)
	{
		super(message);
	}
	
	public InternalMailException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
