package com.spire.pdf.packages;

/**
 * Use this exception when running an external component's code leading to throwing an exception.
 */
public class ExternalComponentException extends Asn1Exception 
{
	private static final String DEFAULT_MESSAGE = "External component has thrown an exception.";

	/**
	 * Creates instance of the <c>Class</c>.
	 * 
	 * @param message The message string describing the exception.
	 * @param errorCode The code of the exception.
	 */
	public ExternalComponentException(String message, int errorCode)
	{
		super(message);
		super.setCode(errorCode);
	}

	/**
	 * Get code of the exception.
	 * 
	 * @return The code of exception.
	 */
	public int getErrorCode()
	{
		return super.getCode();
	}

	/**
	 * Creates instance of the <c>Class</c>.
	 * 
	 * @param message The message string describing the exception.
	 * @param innerException The exception that caused the current exception.
	 */
	public ExternalComponentException(String message, Throwable innerException)
	{
		super(message, innerException);
		super.setCode(-2147467259);
	}

	/**
	 * Creates instance of the <c>Class</c>.
	 * 
	 * @param message The message string describing the exception.
	 */
	public ExternalComponentException(String message)
	{
		super(message);
		super.setCode(-2147467259);

	}

	/**
	 * Creates instance of the <c>Class</c> with default error message.
	 */
	public ExternalComponentException()
	{
		super(DEFAULT_MESSAGE);
		super.setCode(-2147467259);
	}
}
