package com.spire.pdf.packages;

/** Thrown when an element is stored into, or copied to, an array of an incompatible element type. */
public class ArrayTypeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ArrayTypeException()
    {
        // Default text; the other forms replace it and may keep a cause.
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeException(String message)
    {
        super(message);
    }

    public ArrayTypeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
