package com.spire.pdf.packages;

/** Thrown when an array has the wrong number of dimensions for the operation. */
public class ArrayDimensionException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ArrayDimensionException()
    {
        // Used only by the no-argument form.
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    /**
     * Replaces the default message entirely.
     */
    public ArrayDimensionException(String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public ArrayDimensionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
