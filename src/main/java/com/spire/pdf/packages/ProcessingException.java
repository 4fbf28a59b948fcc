/*
 * Asn1Exception subtype whose constructors take a message, a message with a cause, or no argument,
 * which uses a decoded default message.
 */
package com.spire.pdf.packages;

public class ProcessingException extends Asn1Exception
{


	public ProcessingException(String message) {
		super(message);
	}

	public ProcessingException(String message, Exception cause)
	{
		super(message, cause);
	}

	public ProcessingException() {
		super(IntPair3.decodeString(""));
	}
}
