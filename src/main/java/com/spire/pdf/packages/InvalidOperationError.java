/*
 * Unchecked exception that can carry a message, a message with an inner exception, or a decoded
 * default message.
 */
package com.spire.pdf.packages;

@Marker
public class InvalidOperationError extends UnsupportedOperationException {

	public InvalidOperationError(String message, com.spire.ms.System.Exception innerException) {

		super(message, innerException);
	}

	public InvalidOperationError() {

		super(StringDecoder.decode(""));
	}

	public InvalidOperationError(String message) {
		
		super(message);
	}
}
