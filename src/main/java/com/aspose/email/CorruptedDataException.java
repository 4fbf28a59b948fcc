package com.aspose.email;

/**
 * The data read fails its own checks (length, checksum, terminator).
 */
class CorruptedDataException extends AsposeException
{
	public CorruptedDataException(String message)
	{
		super(message);
	}
}
