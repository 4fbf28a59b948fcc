package com.spire.pdf.packages;

@AnnotationMarker
public class InvalidKeySizeException extends CryptoException {
	public InvalidKeySizeException() { }


	/// <summary>
	/// Creates an instance from a message with a parameter place
	/// marker.
	/// </summary>
	public InvalidKeySizeException(String message, String arg) {
		super(StringHelper.formatObjects(message, arg));
	}


	public InvalidKeySizeException(String message, Throwable innerException) {
		super(message, innerException);
	}

	public InvalidKeySizeException(String message) {
		super(message);
	}
}
