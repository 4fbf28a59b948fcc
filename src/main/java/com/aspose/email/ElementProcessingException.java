package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Exception for errors occurred for a particular element during items processing. Provides index of the element caused the error.
*/
public class ElementProcessingException extends AsposeException
{
	/**
	 * Index of the element which caused error.
	 * <p>
	 * Type: int
	 * </p>
	 * <p>
	 * Access: read only
	 * </p>
	*/
	private final int elementIndex;
	
	
	public ElementProcessingException(int elementIndex, Throwable innerException)
	{
		super(StringHelper.concat(new String[] {}), innerException);
		this.elementIndex = elementIndex;
	}

	public final int getElementIndex()
	{
		return elementIndex;
	}
}
