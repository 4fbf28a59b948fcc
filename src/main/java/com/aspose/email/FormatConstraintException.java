/*
 * Exception that records the position and length of an offending span, plus flags that only the
 * four-argument constructor sets.
 */
package com.aspose.email;

class FormatConstraintException extends AsposeException
{
	public FormatConstraintException(String msg, int position, int length)
	{
		super(msg);

		this.position = position;
		this.length = length;
	}	

	public FormatConstraintException(String msg, int position, int length, 
		int errorOccured)
	{
		super(msg);

		this.position = position;
		this.length = length;
		this.flags=errorOccured;
	}	

	private final int position;
	private final int length;
	 /**
	  * Stays 0 when the three-argument constructor is used.
	  */
	 private int flags;
}
