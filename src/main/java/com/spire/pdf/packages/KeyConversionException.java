package com.spire.pdf.packages;

/**
 * @描述 Key Conversion Error Handling
 * 
 */
public class KeyConversionException extends RuntimeException
{

    /**
     * @描述 Base Cause
     */
    private Throwable cause;

    /**
     * @描述 Get cause
     */
    @Override
    public Throwable getCause()
    {
	return cause;
    }

    public KeyConversionException(Throwable throwable)
    {
	super(throwable.toString());
	cause = throwable;
    }
}
