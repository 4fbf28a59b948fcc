package com.aspose.email.internal.emfplusexceptions;

/**
 * Thrown when EMF+ data is not what its records say.
 */
public class EmfPlusException extends RuntimeException
{
    /**
     * Unchecked, so parse failures propagate without throws clauses.
     */
    public EmfPlusException(String message)
    {
        super(message);
    }

    public EmfPlusException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
